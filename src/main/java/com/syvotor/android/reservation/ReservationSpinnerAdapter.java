package com.syvotor.android.reservation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syvotor.android.R;

/**
 * Spinner adapter over a fixed String array. Closed and drop-down rows use the same row layout and
 * holder.
 */
public class ReservationSpinnerAdapter extends ArrayAdapter<String>
{
  private Context context;
  private String[] items;
  private LayoutInflater inflater;
  private int layoutResource;

  public ReservationSpinnerAdapter(Context paramContext, int paramInt, String[] paramArrayOfString)
  {
    super(paramContext, paramInt, paramArrayOfString);
    this.context = paramContext;
    this.items = paramArrayOfString;
    this.layoutResource = paramInt;
    this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
  }

  private View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    View localView = paramView;
    // A recycled row keeps its holder in its tag. Only a fresh row is inflated and tagged.
    if (localView == null)
    {
      localView = this.inflater.inflate(R.layout.layout_sub_spinner_reservation23_2, null);
      SpinnerViewHolder localSpinnerViewHolder = new SpinnerViewHolder();
      localSpinnerViewHolder.label = ((TextView)localView.findViewById(R.id.tv_spitem));
      localView.setTag(localSpinnerViewHolder);
    }
    // Every row reaching this line has a holder, because new rows are tagged just above.
    SpinnerViewHolder localSpinnerViewHolder = (SpinnerViewHolder)localView.getTag();
    // The position indexes the constructor's array, which is also the array handed to
    // ArrayAdapter, so positions stay within its length.
    localSpinnerViewHolder.label.setText(this.items[paramInt]);
    return localView;
  }

  @Override
  public View getDropDownView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    return getItemView(paramInt, paramView, paramViewGroup, true);
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    return getItemView(paramInt, paramView, paramViewGroup, false);
  }

  static class SpinnerViewHolder
  {
    public TextView label;
  }
}

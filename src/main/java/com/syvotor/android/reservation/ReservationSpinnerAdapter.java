/*
 * Spinner adapter over a fixed string array that draws both the closed spinner and its drop-down
 * rows with the same inflated row layout, writing the string at the requested position into its
 * label. New rows are inflated only when no recycled view is passed in. A small holder stored in
 * the view's tag saves repeating the label lookup.
 */
package com.syvotor.android.reservation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syvotor.android.R;

public class ReservationSpinnerAdapter extends ArrayAdapter<String>
{
  private Context context;
  private String[] items;
  private LayoutInflater inflater;
  private int layoutResource;

  public ReservationSpinnerAdapter(Context context, int resource, String[] items)
  {
    super(context, resource, items);
    this.context = context;
    this.items = items;
    this.layoutResource = resource;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  private View getItemView(int position, View convertView, ViewGroup parent, boolean isDropDown)
  {
    View view = convertView;
    // A recycled view was inflated here, so its tag always holds a SpinnerViewHolder.
    if (view == null)
    {
      view = this.inflater.inflate(R.layout.layout_sub_spinner_reservation23_2, null);
      SpinnerViewHolder holder = new SpinnerViewHolder();
      holder.label = ((TextView)view.findViewById(R.id.tv_spitem));
      view.setTag(holder);
    }
    SpinnerViewHolder holder = (SpinnerViewHolder)view.getTag();
    // position indexes the same array given to the ArrayAdapter constructor, so it stays within
    // the count the adapter reports.
    holder.label.setText(this.items[position]);
    return view;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent)
  {
    return getItemView(position, convertView, parent, true);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    return getItemView(position, convertView, parent, false);
  }

  static class SpinnerViewHolder
  {
    public TextView label;
  }
}

/*
 * Keeps lifecycle calls made before a delegate of type T exists and replays them once it arrives.
 * Each call wraps its work in an action tagged with an ordering state. The action runs at once if
 * the delegate is set; otherwise it is queued, any bundle is merged into a pending copy, and the
 * subclass's a(e) is asked for the delegate. The listener d_3 stores the delegate, runs the queue,
 * and clears both the queue and the pending bundle. Teardown calls prune queued actions instead of
 * queuing their own.
 */
package com.google.android.gms.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class b<T extends com.google.android.gms.a.a> {
  /**
   * Runs queued actions oldest first, so earlier lifecycle steps reach the delegate before later
   * ones. Clearing afterwards keeps them from running twice.
   */
  private final e<T> d_3=new e<T>() {
    public void a(T delegate) {
      b.this.a = delegate;
      Iterator iterator = b.this.c.iterator();
      while(iterator.hasNext())
      {
        a action = (a)iterator.next();
        action.a(b.this.a);
      }
      b.this.c.clear();
      b.this.b_3 = null;
    }
  };
  private T a;
  private LinkedList<a> c;
  private Bundle b_3;

  // Drops queued actions whose state is at or beyond the given one
  private void a(int state)
  {
    // Removes from the tail only. With queued states 0, 1, 2, a call with 2 leaves 0 and 1, and a
    // call with 1 leaves only 0.
    while ((!this.c.isEmpty()) && (this.c.getLast().a() >= state))
      this.c.removeLast();
  }

  // Runs the action now if the delegate exists, else queues it and requests the delegate
  private void a(Bundle bundle, a action)
  {
    if (this.a != null)
    {
      action.a(this.a);
      return;
    }
    if (this.c == null)
      this.c = new LinkedList<a>();
    this.c.add(action);
    if (bundle != null)
    {
      // The first bundle is cloned so that later putAll merges do not change the caller's bundle;
      // later bundles overwrite matching keys.
      if (this.b_3 == null)
        this.b_3 = ((Bundle)bundle.clone());
      else
        this.b_3.putAll(bundle);
    }
    // Requests the delegate on every queued action, passing the same listener each time.
    a(this.d_3);
  }

  public static void b(FrameLayout frameLayout)
  {
    final Context context = frameLayout.getContext();
    // The code i from common.b.a picks both the message and the button label. No button is added
    // when the label is null, and a click starts the activity returned for the same code.
    final int i = com.google.android.gms.common.b.a(context);
    String message = com.google.android.gms.common.b.b(context, i);
    String buttonText = com.google.android.gms.common.b.c(context, i);
    LinearLayout linearLayout = new LinearLayout(frameLayout.getContext());
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    frameLayout.addView(linearLayout);
    TextView textView = new TextView(frameLayout.getContext());
    textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    textView.setText(message);
    linearLayout.addView(textView);
    if (buttonText != null)
    {
      Button button = new Button(context);
      button.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      button.setText(buttonText);
      linearLayout.addView(button);
      button.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          context.startActivity(com.google.android.gms.common.b.a(context, i));
        }
      });
    }
  }

  public View a(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
  {
    // The frame is returned at once; the queued action swaps its children for the delegate's view
    // once the delegate is set.
    final FrameLayout frameLayout = new FrameLayout(inflater.getContext());
    a(savedInstanceState, new a()
    {
      public int a()
      {
        return 2;
      }

      public void a(com.google.android.gms.a.a delegate)
      {
        frameLayout.removeAllViews();
        frameLayout.addView(b.this.a.a(inflater, container, savedInstanceState));
      }
    });
    // Still null means the delegate was not delivered during the request, so fallback content
    // fills the frame until the action replaces it.
    if (this.a == null)
      a(frameLayout);
    return frameLayout;
  }

  protected abstract void a(e<T> listener);

  public T a()
  {
    return this.a;
  }

  public void a(final Activity activity, final Bundle attrs, final Bundle savedInstanceState)
  {
    a(savedInstanceState, new a()
    {
      public int a()
      {
        return 0;
      }

      public void a(com.google.android.gms.a.a delegate)
      {
        b.this.a.a(activity, attrs, savedInstanceState);
      }
    });
  }

  public void a(final Bundle savedInstanceState)
  {
    a(savedInstanceState, new a()
    {
      public int a()
      {
        return 1;
      }

      public void a(com.google.android.gms.a.a delegate)
      {
        b.this.a.a(savedInstanceState);
      }
    });
  }

  public void b()
  {
    a(null, new a()
    {
      public int a()
      {
        return 5;
      }

      public void a(com.google.android.gms.a.a delegate)
      {
        b.this.a.a();
      }
    });
  }

  public void c()
  {
    if (this.a != null)
    {
      this.a.b();
      return;
    }
    a(5);
  }

  public void d()
  {
    if (this.a != null)
    {
      this.a.c();
      return;
    }
    a(2);
  }

  public void b(Bundle outState)
  {
    if (this.a != null)
    {
      this.a.b(outState);
      return;
    }
    // Without a delegate, the pending bundle is copied out so that state received earlier survives
    // another save.
    if (this.b_3 != null)
      outState.putAll(this.b_3);
  }

  public void e()
  {
    if (this.a != null)
    {
      this.a.d();
      return;
    }
    a(1);
  }

  public void f()
  {
    // Only forwarded; nothing is queued or pruned.
    if (this.a != null)
      this.a.e();
  }

  protected void a(FrameLayout frameLayout)
  {
    b(frameLayout);
  }

  private interface a
  {
    /**
     * Ordering state that a(int) compares when pruning the queue.
     */
    int a();

    void a(com.google.android.gms.a.a delegate);
  }
}

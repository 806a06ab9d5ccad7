/*
 * Makes radio buttons inside nested layouts act as one group. When a ViewGroup is added as a
 * direct child, its RadioButtons at any depth are collected, given ids if they lack one, and wired
 * so that checking one calls check on this group. The checking flag stops check from re-entering
 * itself while super.check toggles buttons whose listeners call back into it. Removing such a
 * child layout detaches those listeners.
 */
package com.jalvanex.consumer.ui.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

/**
 * RadioGroup whose radio buttons may be nested in child layouts, e.g. several rows.
 */
public class MultiRowsRadioGroup extends RadioGroup
{
	/**
	 * True while super.check runs; it stops a nested check call from starting another one.
	 */
	private boolean checking = false;

	public MultiRowsRadioGroup(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public MultiRowsRadioGroup(Context context)
	{
		super(context);
		init();
	}

	private void init()
	{
		setOnHierarchyChangeListener(new OnHierarchyChangeListener()
		{
			@Override
			public void onChildViewRemoved(View parent, View child)
			{
				// Only child layouts are handled here; a RadioButton added as a direct child is
				// not processed by this listener.
				if (parent == MultiRowsRadioGroup.this && child instanceof ViewGroup)
				{
					for (RadioButton radioButton : getRadioButtonFromGroup((ViewGroup) child))
					{
						radioButton.setOnCheckedChangeListener(null);
					}
				}
			}

			@Override
			public void onChildViewAdded(View parent, View child)
			{
				if (parent == MultiRowsRadioGroup.this && child instanceof ViewGroup)
				{
					for (RadioButton radioButton : getRadioButtonFromGroup((ViewGroup) child))
					{
						int id = radioButton.getId();
						// Ids are required because check selects buttons by id.
						if (id == View.NO_ID)
						{
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
							{
								id = View.generateViewId();
							}
							else
							{
								// Older platforms lack generateViewId, so hashCode is used
								// instead.
								id = radioButton.hashCode();
							}
							radioButton.setId(id);
						}

						if (radioButton.isChecked())
						{
							// Keeps a button that arrives already checked as the group's
							// selection.
							check(id);
						}

						radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
						{
							@Override
							public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
							{
								if (isChecked)
								{
									// The listener is detached while the group toggles buttons and
									// then attached again, so this button's own change does not
									// call check twice.
									radioButton.setOnCheckedChangeListener(null);
									check(buttonView.getId());
									radioButton.setOnCheckedChangeListener(this);
								}
							}
						});
					}
				}
			}
		});
	}

	@Override
	public void check(int id)
	{
		if (checking)
		{
			return;
		}
		checking = true;
		super.check(id);
		checking = false;
	}

	private ArrayList<RadioButton> getRadioButtonFromGroup(ViewGroup parent)
	{
		// A null layout yields an empty list, so the callers loop over nothing.
		if (parent == null)
		{
			return new ArrayList<>();
		}
		ArrayList<RadioButton> radioButtons = new ArrayList<>();
		getRadioButtonFromGroup(parent, radioButtons);
		return radioButtons;
	}

	private void getRadioButtonFromGroup(ViewGroup parent, ArrayList<RadioButton> radioButtons)
	{
		// Depth-first walk; RadioButtons are collected and other ViewGroups are searched in turn.
		for (int i = 0, count = parent.getChildCount(); i < count; i++)
		{
			View child = parent.getChildAt(i);
			if (child instanceof RadioButton)
			{
				radioButtons.add((RadioButton) child);
			}
			else if (child instanceof ViewGroup)
			{
				getRadioButtonFromGroup((ViewGroup) child, radioButtons);
			}
		}
	}

}

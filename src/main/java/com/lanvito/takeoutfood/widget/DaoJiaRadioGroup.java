/*
 * Gives single-choice behaviour to RadioButtons at any depth of nested layouts. Each RadioButton
 * found when inflation finishes, or inside a child added later, gets one shared check listener.
 * When a button becomes checked, setCheckedId stores its id, walks the whole tree unchecking every
 * other RadioButton, and then calls the group listener. A flag held during that walk keeps the
 * unchecks from being treated as new choices.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit inside nested layouts (e.g. a tab with a badge beside
 * it): checking one unchecks the others and tells the listener the checked id.
 */
public class DaoJiaRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(DaoJiaRadioGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener childListener = (buttonView, isChecked) -> {
        // Only check events count, so the unchecks made by uncheckOthers are skipped both by the
        // flag and by !isChecked.
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        setCheckedId(buttonView.getId());
    };

    public DaoJiaRadioGroup(Context context) {
        super(context);
    }

    public DaoJiaRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void check(int id) {
        // The id is looked up anywhere under the group; a missing id or a view that is not a
        // RadioButton does nothing. For a button that is already checked, nothing changes and the
        // listener is not called again.
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        }
    }

    /** Unchecks every button; the listener is told the id -1. */
    public void clearCheck() {
        // No hooked button has the id NO_ID, because hookButtons gives each one an id, so every
        // button is unchecked.
        setCheckedId(View.NO_ID);
    }

    private void setCheckedId(int id) {
        // Stored before the listener runs, so getCheckedRadioButtonId already returns the new id
        // inside it.
        checkedId = id;
        protectFromCheckedChange = true;
        uncheckOthers(this, id);
        protectFromCheckedChange = false;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void uncheckOthers(ViewGroup group, int keepId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // Buttons are matched by id, so two buttons sharing an id would both stay checked.
                if (child.getId() != keepId) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, keepId);
            }
        }
    }

    private void hookButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // Without an id, the button could not be told apart in uncheckOthers or reported to
            // the listener.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            // A button already checked in the layout sets the starting id without calling the
            // group listener; if several are checked, the last one visited is kept.
            if (button.isChecked()) {
                checkedId = button.getId();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hookButtons(group.getChildAt(i));
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Buttons inside a newly added child layout are hooked as well; buttons added later to a
        // nested layout do not pass through here.
        hookButtons(child);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Walks the whole inflated tree again, so every button present after inflation has the
        // listener; buttons that addView already hooked just get the same listener once more.
        hookButtons(this);
    }
}

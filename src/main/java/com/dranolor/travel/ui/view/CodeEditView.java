/*
 * Shows a four-character code as four slots, each a placeholder dot that is swapped for a text
 * view holding the entered character. inputIndex is the shared cursor: it names the next empty
 * slot, starts at 1, rises on each fill and falls on each clear, and is held within 1 to 5, where
 * 5 means all four slots are full. Callers pass getInputIndex() to setCodeByIndex when a character
 * is typed and to clearCodeByIndex when one is deleted. getCodeStr reads the joined result once
 * every slot holds text.
 */
package com.dranolor.travel.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolor.travel.R;

public class CodeEditView extends LinearLayout {
    @BindView(R.id.point_1)
    View point1;
    @BindView(R.id.code_1)
    TextView code1;
    @BindView(R.id.point_2)
    View point2;
    @BindView(R.id.code_2)
    TextView code2;
    @BindView(R.id.point_3)
    View point3;
    @BindView(R.id.code_3)
    TextView code3;
    @BindView(R.id.point_4)
    View point4;
    @BindView(R.id.code_4)
    TextView code4;
    private Context mContext;
    /**
     * Ranges from 1 to 5; when callers follow the getInputIndex() pattern, this value minus one is
     * the number of filled slots.
     */
    private int inputIndex = 1;

    public CodeEditView(Context context) {
        this(context, null);
    }

    public CodeEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as root attaches the slot views as children, which the binding in
     * onFinishInflate then looks up.
     */
    public CodeEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.layout_code_edit_view, this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CodeEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        inflate(context, R.layout.layout_code_edit_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Assigns the @BindView fields, which stay null until this runs, so the set and clear
        // methods must not be called before it.
        ButterKnife.bind(this);
    }

    private CodeEditView setCode1Code(String code) {
        code1.setText(code);
        code1.setVisibility(VISIBLE);
        point1.setVisibility(GONE);
        // The cap keeps the cursor at most one past the last slot, even if slots are set out of
        // turn.
        inputIndex++;
        if (inputIndex > 5) {
            inputIndex = 5;
        }

        return this;
    }

    private CodeEditView clearCode1() {
        code1.setVisibility(GONE);
        code1.setText("");
        point1.setVisibility(VISIBLE);
        // The floor keeps the cursor on the first slot when clears outnumber fills.
        inputIndex--;
        if (inputIndex < 1) {
            inputIndex = 1;
        }

        return this;
    }

    private CodeEditView setCode2Code(String code) {
        code2.setText(code);
        code2.setVisibility(VISIBLE);
        point2.setVisibility(GONE);
        inputIndex++;
        if (inputIndex > 5) {
            inputIndex = 5;
        }

        return this;
    }

    private CodeEditView clearCode2() {
        code2.setVisibility(GONE);
        code2.setText("");
        point2.setVisibility(VISIBLE);
        inputIndex--;
        if (inputIndex < 1) {
            inputIndex = 1;
        }

        return this;
    }

    private CodeEditView setCode3Code(String code) {
        code3.setText(code);
        code3.setVisibility(VISIBLE);
        point3.setVisibility(GONE);
        inputIndex++;
        if (inputIndex > 5) {
            inputIndex = 5;
        }

        return this;
    }

    private CodeEditView clearCode3() {
        code3.setVisibility(GONE);
        code3.setText("");
        point3.setVisibility(VISIBLE);
        inputIndex--;
        if (inputIndex < 1) {
            inputIndex = 1;
        }

        return this;
    }

    private CodeEditView setCode4Code(String code) {
        code4.setText(code);
        code4.setVisibility(VISIBLE);
        point4.setVisibility(GONE);
        inputIndex++;
        if (inputIndex > 5) {
            inputIndex = 5;
        }

        return this;
    }

    private CodeEditView clearCode4() {
        code4.setVisibility(GONE);
        code4.setText("");
        point4.setVisibility(VISIBLE);
        inputIndex--;
        if (inputIndex < 1) {
            inputIndex = 1;
        }

        return this;
    }

    public int getInputIndex() {
        return inputIndex;
    }

    /**
     * Fills slot index (1 to 4) and advances the cursor by one, whichever slot was named. Any
     * other index, such as 5 once the code is full, matches no case and changes nothing.
     */
    public CodeEditView setCodeByIndex(int index, String code){
        switch (index) {
            case 1:
                setCode1Code(code);
                break;
            case 2:
                setCode2Code(code);
                break;
            case 3:
                setCode3Code(code);
                break;
            case 4:
                setCode4Code(code);
                break;
            default:
        }
        return this;
    }
    /**
     * The index is the cursor, one past the slot to clear, so each case is shifted down by one.
     * With all four slots filled the cursor is 5, so clearCode4 runs and leaves the cursor at 4.
     * Index 1, with nothing entered, does nothing.
     */
    public CodeEditView clearCodeByIndex(int index){
        switch (index) {
            case 2:
                clearCode1();
                break;
            case 3:
                clearCode2();
                break;
            case 4:
                clearCode3();
                break;
            case 5:
                clearCode4();
                break;
            default:
        }
        return this;

    }

    /**
     * Returns null while any slot is empty. Otherwise it joins the four texts in slot order, so
     * slots "7", "0", "3", "9" give "7039".
     */
    public String getCodeStr(){
        if(code1.getText().toString().isEmpty() ||
                code2.getText().toString().isEmpty() ||
                code3.getText().toString().isEmpty() ||
                code4.getText().toString().isEmpty()){
            return null;
        }
        return code1.getText().toString()+code2.getText().toString()+code3.getText().toString()+code4.getText().toString();

    }
}

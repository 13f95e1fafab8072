/*
 * Header view with a title and three value/caption pairs. Both public setters go through
 * setValues, which pairs each value with the caption at the same index of a string-array resource.
 * setContentTips leaves the title unchanged and uses the member captions. setTitleInfo sets the
 * title and uses the detail captions.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.NoConfusion;
import com.fendetor.rock.R;

/**
 * 公示头部：标题加三组数值，每组数值下方有说明文字
 */
public class PubItemTopView extends RelativeLayout implements NoConfusion {

    private TextView mTxtTitle;
    /**
     * Slots 0 to 2 are bound in init to the first, second and third value ids; mTxtTips uses the
     * same index order.
     */
    private TextView[] mTxtValues = new TextView[3];
    private TextView[] mTxtTips = new TextView[3];

    public PubItemTopView(Context context) {
        super(context);
        init();
    }

    public PubItemTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubItemTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pub_item_topview_layout, this, true);
        mTxtTitle = findViewById(R.id.pub_top_title);
        mTxtValues[0] = findViewById(R.id.pub_top_value_first);
        mTxtValues[1] = findViewById(R.id.pub_top_value_second);
        mTxtValues[2] = findViewById(R.id.pub_top_value_third);
        mTxtTips[0] = findViewById(R.id.pub_top_tips_first);
        mTxtTips[1] = findViewById(R.id.pub_top_tips_second);
        mTxtTips[2] = findViewById(R.id.pub_top_tips_third);
    }

    public void setTitle(String title) {
        mTxtTitle.setText(title);
    }

    /**
     * 会员公示：互助金、参与分摊人数、人均分摊
     */
    public void setContentTips(String moneyHelp, String joinPerson, String onceHelp) {
        setValues(R.array.pub_top_member_tips, moneyHelp, joinPerson, onceHelp);
    }

    /**
     * 公示详情：标题、受助人数、分摊金额（万元）、分摊人次（万）
     */
    public void setTitleInfo(String title, String people, String socialMoney, String mutual) {
        setTitle(title);
        setValues(R.array.pub_top_detail_tips, people, socialMoney, mutual);
    }

    /**
     * Loops over the three slots and needs at least three values and three captions; fewer throws
     * ArrayIndexOutOfBoundsException. Example: setContentTips("1.2", "300", "0.4") puts "1.2" in
     * slot 0 with caption 0 of pub_top_member_tips.
     */
    private void setValues(int tipsArrayId, String... values) {
        String[] tips = getResources().getStringArray(tipsArrayId);
        for (int i = 0; i < mTxtValues.length; i++) {
            mTxtValues[i].setText(values[i]);
            mTxtTips[i].setText(tips[i]);
        }
    }
}

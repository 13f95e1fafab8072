/*
 * A tab cell that inflates its own layout, shows a certificate tab item's name and insurance name,
 * and restyles itself when selected. The owner calls setTabItemEntity to fill it, setListener to
 * receive clicks and setSelect to switch styles. A click on the root layout reports the stored
 * entity and position back through the listener.
 */
package com.fendetor.certifi.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.fendetor.MApp;
import com.fendetor.http.rsp.PCertiTabListItemEntity;
import com.fendetor.rock.R;

public class TabItemView extends RelativeLayout {
    
    @BindView(R.id.txt_name)
    TextView mTxtName;

    @BindView(R.id.txt_insure_name)
    TextView mTxtInsureName;

    private PCertiTabListItemEntity entity;

    private IItemListener mListener;

    private int pos;

    private boolean isSelected;

    public TabItemView(Context context) {
        super(context);
        init();
    }

    public TabItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the layout exists and the fields are bound before any
     * setter runs. Inflating with attachToRoot true makes this view the parent of the inflated
     * layout.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.certifi_tab_itemview_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Until setTabItemEntity has run, a click reports a null entity and position 0.
     */
    @OnClick(R.id.certifi_rela_main)
    public void onItemClick(View view) {
        if(mListener != null) {
            mListener.onItemClick(entity, pos);
        }
    }

    public void setListener(IItemListener listener) {
        mListener = listener;
    }

    /**
     * entity must not be null, or reading its name throws. The entity and position are stored so
     * that later clicks can report them.
     */
    public void setTabItemEntity(PCertiTabListItemEntity entity, int position) {
        this.entity = entity;
        this.pos = position;

        String txtName = this.entity.name;
        mTxtName.setText(txtName);

        String txtInsuName = this.entity.insuranceName;
        mTxtInsureName.setText(txtInsuName);
    }

    public void setSelect(boolean select) {
        isSelected = select;
        update();
    }

    /**
     * Selected gives dark text at size 18, bold, on an orange rounded background. Unselected gives
     * grey text at size 16, normal weight, on a light rounded background. One-argument setTextSize
     * uses scaled pixels.
     */
    private void update() {
        if(isSelected) {
            mTxtName.setTextColor(ContextCompat.getColor(MApp.getInstance(), com.zenvotia.report.R.color.black_33));
            mTxtName.setTextSize(18);
            mTxtName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            mTxtInsureName.setBackgroundResource(R.drawable.round_corner_shap_orange_radius_6dp);
        }
        else {
            mTxtName.setTextColor(ContextCompat.getColor(MApp.getInstance(), R.color.common_bababa));
            mTxtName.setTextSize(16);
            mTxtName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            mTxtInsureName.setBackgroundResource(R.drawable.round_corner_shap_ee);
        }
    }

    /**
     * Returns this view's own flag; setSelect never changes the framework's selected state.
     */
    @Override
    public boolean isSelected() {
        return this.isSelected;
    }
}

/*
 * Drives the closing card of the list, which shows one button. Its label depends on the entity's
 * vVaildOrder flag, and a tap reports the entity with action code 3.
 */
package com.fendetor.mine.itemview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.fendetor.http.rsp.PMyInfoCardEntity;
import com.fendetor.rock.R;

public class MineMutualLastViewHolder extends MineMutualViewHolder {

    private Context mContext;
    private IItemListener mListener;
    private PMyInfoCardEntity mEntity;

    @BindView(R.id.mine_mutula_insurance_btn)
    TextView mTxtBtn;

    public MineMutualLastViewHolder(Context context, View itemView){
        super(itemView);
        mContext = context;
        // The generated binding sets mTxtBtn and attaches the click listener.
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void setInfo(PMyInfoCardEntity data, int index, IItemListener listener){
        // Stored for the click handler, so a tap before setInfo has run finds a null listener and
        // does nothing.
        mEntity = data;
        mListener = listener;
        String str = "";
        // When true, the label is the add-family string. When false, it is the receive string.
        if(mEntity.vVaildOrder){
            str = mContext.getResources().getString(R.string.mine_card_btn_add_family);
        }else{
            str = mContext.getResources().getString(R.string.mine_card_btn_receive);
        }
        mTxtBtn.setText(str);
    }

    @OnClick(R.id.mine_mutula_insurance_btn)
    public void onItemClick(View view){
        if(mListener != null){
            // The fixed code 3 tells the listener that this button was tapped.
            mListener.onItemClick(mEntity, 3);
        }
    }

}

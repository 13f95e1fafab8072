/*
 * Shows the home system-message row. When the user is not logged in, it shows a fixed prompt with
 * a login button; otherwise it shows the first message's content next to an arrow. Every setMsg
 * reports event 107367, with message_dialog set to "0" or "1" for the two states. A click on the
 * row or on the login button goes to the listener, with the stored message entity and type 3.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.entity.PHomeSysMsgEntity;
import com.fendetor.http.rsp.PMsgItemEntity;
import com.fendetor.main.entity.BMedicalEntity;
import com.fendetor.rock.R;

import java.util.List;

public class HomeSysMsgViewHolder extends MedicalBaseViewHolder implements View.OnClickListener {

  @BindView(R.id.home_sysmsg_content)
  TextView mTxtContent;

    @BindView(R.id.img_arrow)
    ImageView imgArrow;

    @BindView(R.id.txt_login)
    TextView mTxtLogin;

    @BindView(R.id.rela_main)
  LinearLayout mRelaMain;

  private Context mContext;

  /**
   * Stays null until a setMsg call carries a sysMsgEntity. A click before that passes null to the
   * listener.
   */
  private PHomeSysMsgEntity mSysMsgEntity;


  private IItemListener mListener;

  public HomeSysMsgViewHolder(Context context, View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    mContext = context;
    // Both views share this holder as their listener, and onClick tells them apart by identity.
    mRelaMain.setOnClickListener(this);
    mTxtLogin.setOnClickListener(this);
  }

  @Override
  public void setMsg(BMedicalEntity entity) {
    // A null entity, or one without sysMsgEntity, leaves all views and the stored entity
    // unchanged.
    if (entity != null) {
      if (entity.sysMsgEntity != null) {
        mSysMsgEntity = entity.sysMsgEntity;
        if (!entity.sysMsgEntity.vIsLogin) {

          String notlogin = mContext.getResources().getString(R.string.home_sysmsg_notlogin_content);
          mTxtContent.setText(notlogin);
            // Each branch sets both visibilities, because a recycled view keeps whatever state the
            // other branch left behind.
            imgArrow.setVisibility(View.GONE);
            mTxtLogin.setVisibility(View.VISIBLE);


            CustomParams params = new CustomParams();
          params.addParam("message_dialog", "0");
          ReportUtils.businessReport(BusinessNo.BusinessEventType.DIALOG, "107367", params);


        } else {

            mTxtLogin.setVisibility(View.GONE);

            imgArrow.setVisibility(View.VISIBLE);

          List<PMsgItemEntity> list = entity.sysMsgEntity.list;

          // Only the first message is shown. A null or empty list, a null first item or empty
          // content all clear the text, so a recycled view does not show old content.
          if (list != null && list.size() > 0) {
            PMsgItemEntity itemEntity = list.get(0);
            if (itemEntity != null) {
              String content = itemEntity.content;
              if (!TextUtils.isEmpty(content)) {
                mTxtContent.setText(content);
              } else {
                mTxtContent.setText("");
              }
            }else {
              mTxtContent.setText("");
            }
          } else {
            mTxtContent.setText("");
          }


          CustomParams params = new CustomParams();
          params.addParam("message_dialog", "1");
          ReportUtils.businessReport(BusinessNo.BusinessEventType.DIALOG, "107367", params);

        }
      }
    }

  }

  /**
   * Returns true as soon as any non-null item has userStatus <= 0. A null or empty list returns
   * false. Example: statuses [1, 0] give true, and [1, 2] give false.
   */
  private boolean hasUnRead(List<PMsgItemEntity> list) {
    if (list != null && list.size() > 0) {
      for (PMsgItemEntity itemEntity : list){
        if (itemEntity != null){
          if (itemEntity.userStatus <= 0){
            return true;
          }
        }
      }
      return false;
    }
    return false;
  }

  @Override
  public void setItemListener(IItemListener listener) {
    mListener = listener;
  }

  /**
   * Does nothing here; there is no state to release.
   */
  @Override
  public void recyle() {

  }

  @Override
  public void onClick(View v) {
    if (mListener != null) {
      if (v == mTxtLogin || v == mRelaMain) {
        mListener.onItemClick(mSysMsgEntity, 3);
      }
    }
  }
}

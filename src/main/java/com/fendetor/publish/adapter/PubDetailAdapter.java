/*
 * Shows a detail screen as one RecyclerView list: a header row at position 0, an insurance-type
 * sub-header row at position 1, and one body row per user entry from position 2 onward.
 * getItemViewType maps each position to a section, onCreateViewHolder inflates that section's
 * layout, and onBindViewHolder fills it from the shared detail entity, insurance list or user
 * list. Each row's clicks go through a private listener that adds the section constant and passes
 * the click to the outer listener from setListener. The adapter keeps the header and sub-header
 * holders it creates so callers can reach them after the list is laid out.
 */
package com.fendetor.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.common.entity.InsuranceEnum;
import com.fendetor.entity.BInsuranceTypeEntity;
import com.fendetor.http.rsp.PPubDetailEntity;
import com.fendetor.http.rsp.PPubDetailUserEntity;
import com.fendetor.publish.itemview.PubDetailHeaderViewHolder;
import com.fendetor.publish.itemview.PubDetailKFViewHolder;
import com.fendetor.publish.itemview.PubDetailSubHeaderViewHolder;
import com.fendetor.publish.itemview.PubDetailViewHolder;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

public class PubDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Row view types returned by getItemViewType. Body rows start after the two leading rows
     * counted in headCount.
     */
    public static final int HEAD_TYPE = 1;
    public static final int HEAD_SUBHEADER_TYPE = 2;
    public static final int BODY_TYPE = 3;
    public static final int FOOT_TYPE = 4;

    private PubDetailHeaderViewHolder mHeaderViewHolder;
    private PubDetailSubHeaderViewHolder mSubHeaderViewHolder;

    /**
     * Position of a body row within the body section, passed to PubDetailViewHolder.setInfo. These
     * reuse the numbers 1 to 3 but mean something different from the view-type constants above.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_BODYER = 3;
    private IItemListener mListener;
    private PPubDetailEntity mEntity;
    private Context mContext;
    private List<PPubDetailUserEntity> mList;
    private List<BInsuranceTypeEntity> mInsuranceList;

    /**
     * The header and sub-header rows come before the user list, so list index = adapter position -
     * 2. footCount is 0, so no row is added after the body.
     */
    private final int headCount = 2;
    private final int footCount = 0;
    private String groupNo;

    /**
     * Returns null until RecyclerView has created the header row.
     */
    public PubDetailHeaderViewHolder getHeaderViewHolder() {
        return mHeaderViewHolder;
    }

    /**
     * Replaces the user list and redraws every row, including both header rows.
     */
    public void setList(List<PPubDetailUserEntity> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public PubDetailAdapter(List<PPubDetailUserEntity> list, List<BInsuranceTypeEntity> list1, PPubDetailEntity mEntity, String groupNo, Context mContext) {
        this.mList = list;
        this.mEntity = mEntity;
        this.mContext = mContext;
        this.groupNo = groupNo;
        this.mInsuranceList = list1;
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder vh = null;

        // Layout choice per view type: the sub-header and body rows are inflated against the
        // parent, while the header and foot rows are inflated with no parent.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (viewType) {
            case HEAD_TYPE:
                View headerView = inflater.inflate(R.layout.pub_detail_header_layout, null);
                vh = new PubDetailHeaderViewHolder(headerView, mContext);
                // Kept so getHeaderViewHolder can return the live header. If the header is created
                // again, this is overwritten with the newest holder.
                mHeaderViewHolder = (PubDetailHeaderViewHolder) vh;
                break;
            case HEAD_SUBHEADER_TYPE:
                headerView = inflater.inflate(R.layout.pub_detail_header_sub_layout, parent, false);
                vh = new PubDetailSubHeaderViewHolder(headerView, mContext);
                // Kept so reSetSubHeader and setSubHeaderSelected can change the tab selection
                // without rebinding the row.
                mSubHeaderViewHolder = (PubDetailSubHeaderViewHolder) vh;
                break;
            case FOOT_TYPE:
                View kfView = inflater.inflate(R.layout.home_kf_layout, null);
                vh = new PubDetailKFViewHolder(kfView, mContext);
                break;
            case BODY_TYPE:
                View bodyView = inflater.inflate(R.layout.pub_detail_item_layout, parent, false);
                vh = new PubDetailViewHolder(bodyView, mContext);
                break;
        }
        return vh;

    }

    public void setListener(IItemListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        int currentStatus = getItemViewType(position);
        switch (currentStatus) {
            case HEAD_TYPE:
                // Each bind passes the current detail entity and replaces the header's click
                // listener.
                PubDetailHeaderViewHolder headerViewHolder = (PubDetailHeaderViewHolder) holder;
                headerViewHolder.setInfo(mEntity);
                headerViewHolder.setItemListener(mHeaderListener);
                break;
            case HEAD_SUBHEADER_TYPE:
                PubDetailSubHeaderViewHolder subHeaderViewHolder = (PubDetailSubHeaderViewHolder) holder;
                subHeaderViewHolder.setInfo(mInsuranceList, mSubHeaderItemListener);
                break;
            case FOOT_TYPE:
                PubDetailKFViewHolder kfViewHolder = (PubDetailKFViewHolder) holder;
                kfViewHolder.setListener(mFooterListener);
                break;
            case BODY_TYPE:
                int currentPos = position;

                // position of the item within the body: first, last or in between
                int index = -1;

                // Example with three users at positions 2, 3 and 4: position 2 is TYPE_HEADER,
                // position 4 (3 + 2 - 1) is TYPE_FOOTER, and position 3 is TYPE_BODYER. With one
                // user, position 2 matches the first branch, so it is marked TYPE_HEADER, not
                // TYPE_FOOTER.
                if (currentPos == 2) {
                    index = TYPE_HEADER;
                } else if (currentPos == getBodySize() + headCount - 1) {
                    index = TYPE_FOOTER;
                } else if (currentPos < getItemCount()) {
                    index = TYPE_BODYER;
                }

                // Turns the adapter position back into a list index by removing the two leading
                // rows. A row with no matching entity is left unbound.
                PPubDetailUserEntity entity = getEntityByPos(position - 2);
                if (entity != null) {
                    PubDetailViewHolder pubHolder = (PubDetailViewHolder) holder;
                    pubHolder.setInfo(entity, index);
                    pubHolder.setIItemListener(mItemListener);
                }
                break;
        }
    }

    /**
     * Each wrapper ignores the type reported by the holder and passes its own section constant
     * instead, so the outer listener can tell which section was clicked. Clicks are dropped while
     * no outer listener is set.
     */
    private IItemListener mHeaderListener = (obj, vType) -> {
        if (mListener != null) {
            mListener.onItemClick(obj, HEAD_TYPE);
        }
    };

    private IItemListener mSubHeaderItemListener = (obj, vType ) -> {
        if (mListener != null) {
            mListener.onItemClick(obj, HEAD_SUBHEADER_TYPE);
        }
    } ;

    private IItemListener mFooterListener = (obj, vType) -> {
        if (mListener != null) {
            mListener.onItemClick(obj, FOOT_TYPE);
        }
    };

    private IItemListener mItemListener = (obj, vType) -> {
        if (mListener != null) {
            mListener.onItemClick(obj, BODY_TYPE);
        }
    };


    /**
     * Position 0 is the header, position 1 the sub-header, and every later position is a body row,
     * because isFoot returns false for every position.
     */
    @Override
    public int getItemViewType(int position) {

        if (isHead(position)) {
            return HEAD_TYPE;
        } else if (isSubHead(position)) {
            return HEAD_SUBHEADER_TYPE;
        } else if (isFoot(position)) {
            return FOOT_TYPE;
        } else {
            return BODY_TYPE;
        }
    }

    private int getBodySize() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * Returns null for an index past the end of the list or when no list is set. The index is
     * expected to be 0 or higher.
     */
    private PPubDetailUserEntity getEntityByPos(int pos) {
        return mList != null && pos < mList.size() ? mList.get(pos) : null;
    }

    @Override
    public int getItemCount() {
        // Example: five users give 5 + 2 + 0 = 7 rows. With a null list there are still two rows,
        // the header and the sub-header.
        return getBodySize() + headCount + footCount;
    }

    private boolean isFoot(int pos) {
        return false;
    }

    private boolean isHead(int pos) {
        if (pos == 0)
            return true;
        return false;
    }

    private boolean isSubHead(int pos) {
        if (pos == 1){
            return true;
        }
        return false;
    }


    /**
     * Builds the five fixed insurance tabs in display order, each id being the string form of an
     * InsuranceEnum key. Only the first tab starts selected.
     */
    public static final List<BInsuranceTypeEntity> buildInsuranceList() {
        List<BInsuranceTypeEntity> list = new ArrayList<>();

        BInsuranceTypeEntity insuranceTypeEntity = new BInsuranceTypeEntity();
        insuranceTypeEntity.title = "百万";
        insuranceTypeEntity.isSelected = true;
        insuranceTypeEntity.insuranceId = "" + InsuranceEnum.MILLION.getKey();
        list.add(insuranceTypeEntity);

        BInsuranceTypeEntity yungEntity = new BInsuranceTypeEntity();
        yungEntity.title = "中青";
        yungEntity.insuranceId = "" + InsuranceEnum.YOUNG.getKey();
        list.add(yungEntity);

        BInsuranceTypeEntity childEntity = new BInsuranceTypeEntity();
        childEntity.title = "少儿";
        childEntity.insuranceId = "" + InsuranceEnum.CHILD.getKey();
        list.add(childEntity);

        BInsuranceTypeEntity oldEntity = new BInsuranceTypeEntity();
        oldEntity.title = "中老";
        oldEntity.insuranceId = "" + InsuranceEnum.OLD.getKey();
        list.add(oldEntity);

        BInsuranceTypeEntity accidentEntity = new BInsuranceTypeEntity();
        accidentEntity.title = "意外";
        accidentEntity.insuranceId = "" + InsuranceEnum.ACCIDENT.getKey();
        list.add(accidentEntity);
        return list;
    }


    /**
     * Does nothing until the sub-header row has been created.
     */
    public void reSetSubHeader() {
        if (mSubHeaderViewHolder != null) {
            mSubHeaderViewHolder.reset();
        }
    }

    /**
     * Call this only after the sub-header row has been created, because the holder is used without
     * a null check.
     */
    public void setSubHeaderSelected(BInsuranceTypeEntity entity) {
        mSubHeaderViewHolder.setSelectEntity(entity);
    }

}

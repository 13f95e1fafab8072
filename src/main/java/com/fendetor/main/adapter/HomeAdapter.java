/*
 * Builds and displays the home screen as one RecyclerView of typed rows. The static buildDefList
 * turns a PMutualHomeEntity response into BMedicalEntity rows whose mType picks the layout and
 * view holder in onCreateViewHolder, and onBindViewHolder hands each row to its holder through
 * setMsg. After the list is shown, setCardList and updateSysMsgList patch or insert rows in the
 * shared mList and redraw the whole list. Holders are kept in mSet from attach until recycle,
 * which lets getMedicalHeaderView reach the header holder and lets the header resume scrolling
 * whenever it reattaches.
 */
package com.fendetor.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.IItemListener;
import com.common.entity.InsuranceEnum;
import com.fendetor.entity.PHomeSysMsgEntity;
import com.fendetor.http.rsp.PHomeEnterpriseInfoEntity;
import com.fendetor.http.rsp.PHomeInsureItemEntity;
import com.fendetor.http.rsp.PMsgItemEntity;
import com.fendetor.http.rsp.PMutualHomeEntity;
import com.fendetor.http.rsp.PMutualHomeEntity.PHomeModelEntity;
import com.fendetor.main.entity.BInvestEntity;
import com.fendetor.main.entity.BKFEntity;
import com.fendetor.main.entity.BMedicalEntity;
import com.fendetor.main.itemview.HomeMutualListViewHolder;
import com.fendetor.main.itemview.HomeSysMsgViewHolder;
import com.fendetor.main.itemview.MedicalBaseViewHolder;
import com.fendetor.main.itemview.MedicalHeaderViewHolder;
import com.fendetor.main.itemview.MutualEnterpriseViewHolder;
import com.fendetor.main.itemview.MutualInsureViewHolder;
import com.fendetor.main.itemview.MutualInvestViewHolder;
import com.fendetor.main.itemview.MutualKFViewHolder;
import com.fendetor.main.itemview.MutualRecProductViewHolder;
import com.fendetor.rock.R;
import com.util.SDLog;
import com.util.StrUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class HomeAdapter extends RecyclerView.Adapter<MedicalBaseViewHolder> {

    private final String TAG = HomeAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * Row models in display order; the caller's list is kept by reference, so rows inserted by
     * updateSysMsgList also appear in the caller's list.
     */
    private List<BMedicalEntity> mList;
    private IItemListener mListener;
    /**
     * Holders attached to the window and not yet recycled; filled in onViewAttachedToWindow and
     * emptied in onViewRecycled.
     */
    private Set<MedicalBaseViewHolder> mSet = new HashSet<>();
    /**
     * Last non-empty message list accepted by updateSysMsgList; a null or empty update leaves the
     * older list here.
     */
    private List<PMsgItemEntity> mSysMsgList;
    /**
     * Last card model passed to setCardList, stored even when no type 4 row exists to receive its
     * photos.
     */
    private PHomeModelEntity mCardListEntity;

    public HomeAdapter(Context mContext, List<BMedicalEntity> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * Replaces the rows by reference and redraws every row; card photos and messages applied
     * earlier are not copied into the new list unless the caller applies them again.
     */
    public void setList(List<BMedicalEntity> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setItemListener(IItemListener listener){
        this.mListener = listener;
    }

    /**
     * Does nothing when there are no rows or the model is null, so it must come after a non-null
     * list is set. The photos go into the first row with mType 4; without such a row the model is
     * still stored but nothing is redrawn.
     */
    public void setCardList(PHomeModelEntity mCardListEntity) {
        if(mList == null || mCardListEntity == null){
            return;
        }
        this.mCardListEntity = mCardListEntity;
        BMedicalEntity entity = getEntityByType(mList, 4);
        if (entity != null) {
            entity.todayRecList = mCardListEntity.photoList;
            notifyDataSetChanged();
        }
    }

    public List<PMsgItemEntity> getDefSysMsgList() {
        return mSysMsgList;
    }

    /**
     * Null or empty lists are ignored. When a type 3 row exists its message list is replaced and
     * it is marked logged in; otherwise a new logged-in type 3 row is built and placed right after
     * the last row whose mType is 2 or lower.
     */
    public void updateSysMsgList(List<PMsgItemEntity> mSysMsgList) {
        if (mSysMsgList != null && mSysMsgList.size() > 0) {
            this.mSysMsgList = mSysMsgList;
            BMedicalEntity entity = getEntityByType(mList, 3);
            if (entity != null) {
                entity.sysMsgEntity.list = mSysMsgList;
                entity.sysMsgEntity.vIsLogin = true;
                notifyDataSetChanged();
            } else {
                //add new
                BMedicalEntity newEntity = new BMedicalEntity();
                newEntity.mType = 3;
                newEntity.sysMsgEntity = new PHomeSysMsgEntity();
                newEntity.sysMsgEntity.vIsLogin = true;
                newEntity.sysMsgEntity.list = mSysMsgList;
                //根据type 寻找 index
                int idx = findIndexByTypeCompare(2);
                if (idx > 0) {
                    mList.add(idx + 1, newEntity);
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Scans from the end and returns the highest index whose mType is at or below value, or -1
     * when no row qualifies or the list is null.
     */
    private int findIndexByTypeCompare(int value) {
        if (mList != null) {
            for (int i = mList.size() - 1; i >= 0; i--) {
                BMedicalEntity entity = mList.get(i);
                if (entity.mType <= value) {
                    return i;
                }
            }
        }
        return -1;
    }

    public PHomeModelEntity getCardListEntity() {
        return mCardListEntity;
    }

    @NonNull
    @Override
    public MedicalBaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        MedicalBaseViewHolder viewHolder = null;
        View itemView = null;
        SDLog.d(TAG, "[onCreateViewHolder] viewType:" + viewType + " viewGroup:" + viewGroup);
        // Cases 1 to 8 match the mType values buildDefList assigns, from the banner header row (1)
        // to the footer row built from work phone and hours (8).
        switch (viewType) {
            //ViewGrop root就是传入的viewGroup,但是不用加到viewGroup里面,
            //因为RecycleView会自动加到viewGroup里的数组集合
            case 1:
                itemView = mInflater.inflate(R.layout.medicalhome_header_layout, viewGroup, false);
                itemView.setTag(viewType);
                viewHolder = new MedicalHeaderViewHolder(mContext, itemView);
                break;
            case 2:
                itemView = mInflater.inflate(R.layout.mutualhome_reclist_layout, viewGroup, false);
                viewHolder = new HomeMutualListViewHolder(mContext, itemView);
                break;
            case 3:
                itemView = mInflater.inflate(R.layout.mutualhome_sysmsg_layout, viewGroup, false);
                viewHolder = new HomeSysMsgViewHolder(mContext, itemView);
                break;
            case 4:
                itemView = mInflater.inflate(R.layout.medicalhome_recproduct_layout, null);
                viewHolder = new MutualRecProductViewHolder(mContext, itemView);
                break;
            case 5:
                itemView = mInflater.inflate(R.layout.home_insurance_itemview_layout, null);
                viewHolder = new MutualInsureViewHolder(itemView, mContext);
                break;
            case 6:
                itemView = mInflater.inflate(R.layout.home_enterprise_layout, viewGroup, false);
                viewHolder = new MutualEnterpriseViewHolder(itemView, mContext);
                break;
            case 7:
                itemView = mInflater.inflate(R.layout.home_investinfo_layout, viewGroup, false);
                viewHolder = new MutualInvestViewHolder(itemView, mContext);
                break;
            case 8:
                itemView = mInflater.inflate(R.layout.home_bottom_layout, viewGroup, false);
                // Because inflate was given the RecyclerView as root, the view already carries
                // RecyclerView.LayoutParams, so the cast holds and these margins apply when the
                // row is laid out.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                // getDimension returns pixels as a float, truncated by the cast; the top margin
                // uses the common module's dp_30 and the bottom margin this module's dp_34.
                int marginTop = (int) mContext.getResources().getDimension(com.zenvotia.common.R.dimen.dp_30);
                int marginBottom = (int) mContext.getResources().getDimension(R.dimen.dp_34);
                layoutParams.topMargin = marginTop;
                layoutParams.bottomMargin = marginBottom;

                viewHolder = new MutualKFViewHolder(itemView, mContext);
                break;
        }
        // Every holder receives the listener current at creation; a listener set later through
        // setItemListener reaches only holders created after that call.
        if (viewHolder != null) {
            viewHolder.setItemListener(mListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MedicalBaseViewHolder medicalBaseViewHolder, int i) {
        SDLog.d(TAG, "[onBindViewHolder] holder:" + medicalBaseViewHolder);
        // Positions past the end give a null row, which setMsg then receives.
        BMedicalEntity entity = getItemEntityByPos(i);
        medicalBaseViewHolder.setMsg(entity);
    }

    @Override
    public int getItemViewType(int position) {
        // A position with no row maps to view type -1.
        BMedicalEntity entity = getItemEntityByPos(position);
        if (entity != null) {
            return entity.getItemType();
        }
        return -1;
    }

    private BMedicalEntity getItemEntityByPos(int pos) {
        if (mList != null && pos < mList.size()) {
            return mList.get(pos);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Returns the first row with the given mType, or null for a null or empty list or when nothing
     * matches.
     */
    public static BMedicalEntity getEntityByType(List<BMedicalEntity> mList, int type) {
        if (mList == null || mList.size() <= 0) {
            return null;
        }
        int size = mList.size();
        BMedicalEntity ent = null;
        for (int i = 0; i < size; i++) {
            BMedicalEntity entity = mList.get(i);
            if (entity.mType == type) {
                ent = entity;
                break;
            }
        }
        return ent;
    }

    /**
     * Same scan as getEntityByType but returns the index of the first match, or -1 when there is
     * none.
     */
    public int getEntityByIndex(List<BMedicalEntity> mList, int type) {
        if (mList == null || mList.size() <= 0) {
            return -1;
        }
        int size = mList.size();
        int idx = -1;
        for (int i = 0; i < size; i++) {
            BMedicalEntity entity = mList.get(i);
            if (entity.mType == type) {
                idx = i;
                break;
            }
        }
        return idx;
    }

    /**
     * Returns the first non-null model whose modelType equals modelType, or null when none does.
     */
    private static final PHomeModelEntity getModelListByModelType(List<PHomeModelEntity> mList, int modelType) {
        PHomeModelEntity ent = null;
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                PHomeModelEntity entity = mList.get(i);
                if (entity != null && entity.modelType == modelType) {
                    ent = entity;
                    break;
                }
            }
        }
        return ent;
    }

    //只保留 CHILD、OLD、YOUNG 类型的商品
    private static List<PHomeInsureItemEntity> filterList(List<PHomeInsureItemEntity> orgList) {
        // Keeps input order and returns a new list, empty for null or empty input; each item is
        // kept only when its id equals one of the three InsuranceEnum keys.
        List<PHomeInsureItemEntity> dstList = new ArrayList<>();
        if (orgList != null && orgList.size() > 0) {
            for (PHomeInsureItemEntity obj : orgList) {
                long t = obj.id;
                if (t == InsuranceEnum.CHILD.getKey() ||
                        t == InsuranceEnum.OLD.getKey() || t == InsuranceEnum.YOUNG.getKey()) {
                    dstList.add(obj);
                }
            }
        }
        return dstList;
    }

    /**
     * Maps server modelType to row mType: 1→1, 3→2, 4→3 (only when logged out), 5→4 (today's
     * cards, filled by setCardList), 6→one type 5 row per filtered item, and 7→6. Other modelTypes
     * are dropped. Rows follow modelList order. Rows 7 and 8 are always appended, so even a null
     * obj yields two rows.
     */
    public static final List<BMedicalEntity> buildDefList(PMutualHomeEntity obj, boolean vIsLogin) {
        List<BMedicalEntity> dstList = new ArrayList<>();
        if (obj != null && obj.modelList != null && obj.modelList.size() > 0) {
            // Looked up once before the loop so the banner row can copy the type 2 card fields
            // wherever type 2 sits in modelList; type 2 itself adds no row.
            PHomeModelEntity typeTwoEntity = getModelListByModelType(obj.modelList, 2);

            for (int i = 0; i < obj.modelList.size(); i++) {
                PHomeModelEntity ent = obj.modelList.get(i);
                if (ent == null) {
                    continue;
                }
                Integer modelType = ent.modelType;
                if(modelType == null){
                    continue;
                }
                switch (modelType){
                    case 1:
                        BMedicalEntity adEntity = new BMedicalEntity();
                        adEntity.mType = 1;
                        adEntity.bannerList = BMedicalEntity.buildAdList(ent.adsList);
                        // Since && binds tighter than ||, the placeholder also replaces a single
                        // blank ad string, so one empty entry gives the same row as no ads at all.
                        if (adEntity.bannerList == null || adEntity.bannerList.size() <= 0 || ent.adsList.size() == 1 && StrUtil.isEmpty(ent.adsList.get(0))) {
                            adEntity.bannerList = BMedicalEntity.buildEmptyAd();
                        }
                        dstList.add(adEntity);

                        // Without a type 2 model these card fields are not set by this method.
                        if (typeTwoEntity != null) {
                            adEntity.type = typeTwoEntity.type;
                            adEntity.typeOneCard = typeTwoEntity.typeOneCard;
                            adEntity.typeTwoCard = typeTwoEntity.typeTwoCard;
                            adEntity.guaranteeNum = typeTwoEntity.guaranteeNum;
                            adEntity.typeThreeCard = typeTwoEntity.typeThreeCard;
                        }
                        break;
                    case 3:
                        BMedicalEntity btnBarItem = new BMedicalEntity();
                        btnBarItem.mType = 2;
                        btnBarItem.barList = ent.buttonList;
                        dstList.add(btnBarItem);
                        break;
                    case 4:
                        // When logged in no row is added here; updateSysMsgList inserts the
                        // message row once a non-empty list arrives.
                        if (!vIsLogin) {
                            BMedicalEntity sysMsgItem = new BMedicalEntity();
                            sysMsgItem.mType = 3;
                            sysMsgItem.sysMsgEntity = new PHomeSysMsgEntity();
                            sysMsgItem.sysMsgEntity.vIsLogin = vIsLogin;
                            dstList.add(sysMsgItem);
                        }
                        break;
                    case 5:
                        BMedicalEntity todayRecItem = new BMedicalEntity();
                        todayRecItem.mType = 4;
                        todayRecItem.todayRecList = ent.photoList;
                        dstList.add(todayRecItem);
                        break;
                    case 6:
                        // Example: three filtered items give three type 5 rows, the first flagged
                        // vIsFirst and the third vIsLastItem; a single item gets only vIsFirst
                        // because of the else-if. The flags are written onto the response objects
                        // themselves.
                        if(ent!=null&&ent.joinZenvotiaVo!=null&&ent.joinZenvotiaVo.insuranceList!=null) {
                            List<PHomeInsureItemEntity> list = filterList(ent.joinZenvotiaVo.insuranceList);
                            for (int j = 0; j < list.size(); j++) {
                                    PHomeInsureItemEntity obj2 = list.get(j);
                                    if (j == 0) {
                                        obj2.vIsFirst = true;
                                    } else if (j == list.size() - 1) {
                                        obj2.vIsLastItem = true;
                                    }

                                    BMedicalEntity sub = new BMedicalEntity();
                                    sub.mType = 5;
                                    sub.insureEntity = obj2;
                                    dstList.add(sub);
                            }
                        }
                        break;
                    case 7:
                        BMedicalEntity entEntity = new BMedicalEntity();
                        entEntity.enterpriseInfo = new PHomeEnterpriseInfoEntity();
                        entEntity.mType = 6;
                        entEntity.enterpriseInfo.jumpUrl = ent.jumpUrl;
                        entEntity.enterpriseInfo.photoList = ent.photoList;
                        dstList.add(entEntity);
                        break;
                }
            }
        }
        // The invest row's content comes from BInvestEntity.buildInvestEntity, not from obj.
        BMedicalEntity investItem = new BMedicalEntity();
        investItem.mType = 7;
        investItem.investEntity = BInvestEntity.buildInvestEntity();
        dstList.add(investItem);

        BKFEntity kfEntity = new BKFEntity();
        // With a null obj the footer row is still added, its phone and time left unset.
        if (obj != null) {
            kfEntity.phone = obj.workPhone;
            kfEntity.time = obj.workHour;
        }
        BMedicalEntity kfItem = new BMedicalEntity();
        kfItem.mType = 8;
        kfItem.kfEntity = kfEntity;
        dstList.add(kfItem);

        return dstList;
    }

    /*********** 循环 Holder ***********/
    @Override
    public void onViewAttachedToWindow(@NonNull MedicalBaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SDLog.d(TAG, "[onViewAttachedToWindow] holder:" + holder.getClass().getSimpleName());
        // Added on every attach; the set ignores repeats, so each holder is held once until it is
        // recycled.
        mSet.add(holder);
        // The header holder is told to resume scrolling each time it reattaches after being
        // scrolled off screen.
        if (holder instanceof MedicalHeaderViewHolder) {
            SDLog.d(TAG, "[onViewAttachedToWindow] MedicalHeaderViewHolder true...");
            MedicalHeaderViewHolder obj = (MedicalHeaderViewHolder) holder;
            obj.onResumeScroll();
        }
    }

    @Override
    public void onViewRecycled(@NonNull MedicalBaseViewHolder holder) {
        super.onViewRecycled(holder);
        SDLog.d(TAG, "[onViewRecycled] holder:" + holder.getClass().getSimpleName());
        // recyle runs before the holder leaves mSet, so once recycled it is no longer returned by
        // getMedicalHeaderView.
        holder.recyle();
        mSet.remove(holder);
    }

    /**
     * Returns a header holder from mSet, or null when none is attached; in this adapter only type
     * 1 rows create MedicalHeaderViewHolder.
     */
    public MedicalHeaderViewHolder getMedicalHeaderView() {
        if (mSet != null) {
            Iterator<MedicalBaseViewHolder> it = mSet.iterator();
            while (it.hasNext()) {
                MedicalBaseViewHolder vh = it.next();
                if (vh != null && vh instanceof MedicalHeaderViewHolder) {
                    return (MedicalHeaderViewHolder) vh;
                }
            }
        }
        return null;
    }
}

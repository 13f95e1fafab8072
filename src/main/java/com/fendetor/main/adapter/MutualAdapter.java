/*
 * Builds and manages a mixed-type home feed in which each BMutualEntity's type picks both its
 * position in the feed and the view holder that draws it. buildList creates the starting list in a
 * fixed order (head 1, optional invitation 2, insurance 3, optional user info 4, guide 5, invest
 * 9, reliable 6, customer service 8). The caller passes that list in through the constructor or
 * storeList. setInvitation, updateLoginStatus, setInsureList and setHomeNumCfg then change entries
 * in place, inserting or removing the type 2 and 4 items next to existing anchors. getItemViewType
 * returns the entity's type, and onCreateViewHolder maps that number to a layout and holder.
 */
package com.fendetor.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.Global;
import com.common.IItemListener;
import com.fendetor.http.rsp.PHomeHeadEntity;
import com.fendetor.http.rsp.PHomeInsurRecEntity;
import com.fendetor.http.rsp.PHomeInsureEntity;
import com.fendetor.http.rsp.PHomeInsureItemEntity;
import com.fendetor.http.rsp.PHomeNumCfgEntity;
import com.fendetor.main.entity.BMutualEntity;
import com.fendetor.main.entity.BMutualHeadEntity;
import com.fendetor.main.itemview.MutualGuideViewHolderV2;
import com.fendetor.main.itemview.MutualHeadViewHolder;
import com.fendetor.main.itemview.MutualInVistationViewHolder;
import com.fendetor.main.itemview.MutualInsureListViewHolder;
import com.fendetor.main.itemview.MutualReliableViewHolder;
import com.fendetor.main.itemview.MutualSupportViewHolder;
import com.fendetor.main.itemview.MutualUserViewHolder;
import com.fendetor.main.itemview.MutualViewHolder;
import com.fendetor.rock.R;
import com.util.SDLog;

import java.util.ArrayList;
import java.util.List;

public class MutualAdapter extends RecyclerView.Adapter<MutualViewHolder>{

    private final String TAG = getClass().getSimpleName();
    /**
     * This is the caller's list reference, not a copy, so inserts and removals here also change
     * the caller's list.
     */
    private List<BMutualEntity> mList;
    private Context mContext;
    private IItemListener mListener;

    public MutualAdapter(List<BMutualEntity> mList, Context context) {
        this.mList = mList;
        this.mContext = context;
    }

    /**
     * Swaps the backing list without notifying the RecyclerView; a notify call must follow before
     * the new data is drawn.
     */
    public void storeList(List<BMutualEntity> list){
        this.mList = list;
    }

    /**
     * Attaches the list to the first type-3 entry. Redraws even when no such entry exists.
     */
    public void setInsureList(List<PHomeInsureItemEntity> mList,int style){
        BMutualEntity entity = getItemByType(3);
        if(entity != null){
            entity.mInsureList = mList;
        }
        notifyDataSetChanged();
    }

    public void setInvitation(PHomeInsurRecEntity recEntity){
        // A null recEntity removes any existing invitation item. A non-null one updates that item
        // or creates a new one. The new item is only inserted when a head item exists; otherwise
        // it is dropped.
        BMutualEntity entity = getItemByType(2);
        if(recEntity == null){
            mList.remove(entity);
        }else{
            if(entity != null){
                entity.recEntity = recEntity;
            }else{
                entity = new BMutualEntity();
                entity.recEntity = recEntity;
                entity.setType(2);
                // the invitation item goes right after the head item
                int pos = getPosByType(1);
                if(pos >= 0){
                    mList.add(pos + 1,entity);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike getEntityByType, this calls getItemType on every entry without skipping nulls. Both
     * return the first match or null.
     */
    private BMutualEntity getItemByType(int type){
        BMutualEntity entity = null;
        if(mList != null && mList.size() > 0){
            for(BMutualEntity m : mList){
                if(m.getItemType() == type){
                    entity = m;
                    break;
                }
            }
        }
        return entity;
    }

    private BMutualEntity getEntityByType(int type){
        BMutualEntity e = null;
        if(mList != null && mList.size() > 0){
            for(BMutualEntity m : mList){
                if(m != null){
                    if(m.getItemType() == type){
                        e = m;
                        break;
                    }
                }
            }
        }
        return e;
    }

    /**
     * Returns the index of the first entry of that type, or -1 when none is present. Callers use
     * -1 to skip inserting.
     */
    private int getPosByType(int type){
        int ret = -1;
        if(mList != null){
            for(int i = 0;i < mList.size();i++){
                BMutualEntity x = mList.get(i);
                if(x != null){
                    if(x.getItemType() == type){
                        ret = i;
                        break;
                    }
                }
            }
        }
        return ret;
    }


    /**
     * Only redraws when a head entry with headInfo exists; otherwise the config is ignored.
     */
    public void setHomeNumCfg(PHomeNumCfgEntity entity){
        BMutualEntity m = getEntityByType(1);
        if(m != null && m.headInfo != null){
            m.headInfo.numCfgEntity = entity;
            notifyDataSetChanged();
        }
    }

    /**
     * On login, adds a user-info item after the insurance item if none exists, reading
     * headEntity.noticeInfo, which must then be non-null. For example, with [1,3,5,9,6,8] the new
     * item lands at index 2, giving [1,3,4,5,9,6,8]. On logout, any user-info item is removed.
     */
    public void updateLoginStatus(PHomeHeadEntity headEntity, boolean hasLogin){
        if(hasLogin){
            BMutualEntity exist = getEntityByType(4);
            if(exist == null){
                // the user info item goes right after the insurance item
                int posMutual = getPosByType(3);
                if(posMutual >= 0){
                    BMutualEntity user = new BMutualEntity();
                    user.setType(4);
                    user.userList = headEntity.noticeInfo.userInfoList;
                    mList.add(posMutual+1,user);
                    notifyDataSetChanged();
                }
            }
        }else{
            BMutualEntity userEntity = getEntityByType(4);
            if(userEntity != null){
                mList.remove(userEntity);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * headEntity must be non-null, and its noticeInfo must be non-null when hasLogin is true. The
     * invitation entry is created without a recEntity, so setInvitation must fill it in later. A
     * logged-in user with a recommendation gets [1,2,3,4,5,9,6,8]; a logged-out user without one
     * gets [1,3,5,9,6,8].
     */
    public static List<BMutualEntity> buildList(PHomeHeadEntity headEntity,
                                                boolean hasLogin, PHomeInsureEntity insureEntity){
        List<BMutualEntity> homeList = new ArrayList<>();
        int type = 1;
        BMutualEntity headEntityEntity = new BMutualEntity();
        headEntityEntity.setType(type);
        headEntityEntity.headInfo = new BMutualHeadEntity();
        headEntityEntity.headInfo.headAdList = headEntity.headAdList;
        headEntityEntity.headInfo.barList = headEntity.barList;
        homeList.add(headEntityEntity);

        if(insureEntity != null && insureEntity.insuranceRecommend != null){
            type = 2;
            BMutualEntity invitationEntity = new BMutualEntity();
            invitationEntity.setType(type);
            homeList.add(invitationEntity);
        }

        type = 3;
        BMutualEntity insureHolder = new BMutualEntity();
        insureHolder.setType(type);
        homeList.add(insureHolder);


        if(hasLogin){
            type = 4;
            BMutualEntity userInfo = new BMutualEntity();
            userInfo.setType(type);
            userInfo.userList = headEntity.noticeInfo.userInfoList;
            homeList.add(userInfo);
        }

        type = 5;
        BMutualEntity guide = new BMutualEntity();
        guide.setType(type);
        homeList.add(guide);

        type = 9;
        BMutualEntity invest = new BMutualEntity();
        invest.setType(type);
        homeList.add(invest);

        type = 6;
        BMutualEntity reliable = new BMutualEntity();
        reliable.setType(type);
        homeList.add(reliable);

        type = 8;
        BMutualEntity kf = new BMutualEntity();
        kf.setType(type);
        homeList.add(kf);

        return homeList;
    }

    private BMutualEntity getItem(int pos){
        return mList.get(pos);
    }

    @NonNull
    @Override
    public MutualViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layouts are inflated with a null parent, so the layout_ attributes on each layout's root
        // view are not applied.
        Context context = Global.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view;
        MutualViewHolder holder = null;
        SDLog.d(TAG,"[onCreateViewHolder] type:"+viewType);
        switch (viewType){
            case 1: // head
                view = inflater.inflate(R.layout.itemview_home_head_layout,null);
                holder = new MutualHeadViewHolder(view,mContext);
                holder.setItemListener(mListener);
                break;
            case 2: // invitation
                view = inflater.inflate(R.layout.home_invitation_layout,null);
                holder = new MutualInVistationViewHolder(view,mContext);
                holder.setItemListener(mListener);
                break;
            case 3: // insurance
                view = inflater.inflate(R.layout.home_insurance_layout,null);
                holder = new MutualInsureListViewHolder(view,mContext);
                holder.setItemListener(mListener);
                break;
            case 5: // guide
                view = inflater.inflate(R.layout.home_guideview_layout_v2,null);
                holder = new MutualGuideViewHolderV2(mContext,view);
                holder.setItemListener(mListener);
                break;
            case 4: // user info
                view = inflater.inflate(R.layout.home_userinfo_layout,null);
                holder = new MutualUserViewHolder(view,mContext);
                holder.setItemListener(mListener);
                break;
            // Type 7 has a holder here, but buildList never creates a type-7 entry; it only
            // appears if the caller adds one.
            case 7: // support
                view = inflater.inflate(R.layout.home_support_layout,null);
                holder = new MutualSupportViewHolder(view,mContext);
                break;
            case 6: // reliable
                view = inflater.inflate(R.layout.home_reliable_layout,null);
                holder = new MutualReliableViewHolder(view,mContext);
                break;
            case 8: // customer service
                view = inflater.inflate(R.layout.home_kf_layout,null);
                // Types 8 and 9 reuse the guide holder class with their own layouts.
                holder = new MutualGuideViewHolderV2(mContext,view);
                break;
            case 9: // invest
                view = inflater.inflate(R.layout.home_invest_viewholder_layout,null);
                holder = new MutualGuideViewHolderV2(mContext,view);
                break;
        }
        // The listener is applied again to every created holder, which also covers the types 6, 7,
        // 8 and 9 that skip it in the switch. Holders keep the listener they were given at
        // creation, so setItemListener must run before the first layout pass.
        if(holder != null){
            holder.setItemListener(mListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MutualViewHolder holder, int position) {
        holder.setMsg(getItem(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's type is the view type, so the numbers set in buildList and the insert
        // methods must match the cases in onCreateViewHolder.
        return getItem(position).getItemType();
    }

    public void setItemListener(IItemListener listener){
        mListener = listener;
    }
}

/*
 * Flattens auth users grouped by member-type key into one list, in a fixed type order set in the
 * constructor, and tags each user with its group key.
 */
package com.fendetor.auth;

import com.fendetor.entity.MemType;
import com.fendetor.http.rsp.PAuthUserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthSortUtil {

    /**
     * Order of group keys in the output; map keys absent from this list are dropped.
     */
    private final List<String> mList;

    public AuthSortUtil() {
        mList = new ArrayList<>();

        mList.add(MemType.SELF.getKey());
        mList.add(MemType.COUPONS.getKey());
        mList.add(MemType.CHILDRENS.getKey());
        mList.add(MemType.SELFATHER.getKey());
        mList.add(MemType.SELFMONTHER.getKey());
        mList.add(MemType.COUPONFATHER.getKey());
        mList.add(MemType.COUPONMONTHER.getKey());
        mList.add(MemType.PARENTS.getKey());
        mList.add(MemType.SIBLINGS.getKey());
        mList.add(MemType.GRANDPARENTS.getKey());
        mList.add(MemType.GRANDCHILDS.getKey());
        mList.add(MemType.OTHERS.getKey());
    }

    public List<PAuthUserEntity> sortInfo(Map<String, List<PAuthUserEntity>> map) {
        List<PAuthUserEntity> authList = new ArrayList<>();

        // A null or empty map yields an empty list. For example, {OTHERS:[a], SELF:[b,c]} gives
        // [b, c, a].
        if(map!=null && map.size()>0) {
            for (String typeItem : mList) {
                List<PAuthUserEntity> authInfo = map.get(typeItem);
                if(authInfo!=null && authInfo.size()>0) {
                    for (PAuthUserEntity authUserEntity : authInfo) {
                        // Overwrites vKey on the caller's entities, so each records the group it
                        // came from.
                        authUserEntity.vKey = typeItem;
                        authList.add(authUserEntity);
                    }
                }
            }
        }

        return authList;
    }

}

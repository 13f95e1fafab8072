/*
 * Defines the user-profile screen's contract. The presenter loads the profile or updates the
 * nickname and avatar, and the view gets each result with a success flag and a message.
 */
package com.fendetor.mine.presenter;

import android.content.Context;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.rsp.PUserInfoEntity;

public interface UserInfoContract {

    public interface CallBack extends BaseViewContract {

        /**
         * entity is null whenever isTrue is false in the presenter shown.
         */
        public void onRspUserInfo(PUserInfoEntity entity, boolean isTrue, String msg);

        public void onUpdateSucc(boolean isTrue, String msg);
    }

    public interface Presenter {
        public void reqUserInfo(Context context);

        /**
         * An empty nickname or avator is left out of the request.
         */
        public void updateMyInfo(Context context, String nickname, String avator);
    }
}

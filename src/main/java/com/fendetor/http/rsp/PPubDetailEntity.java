/*
 * Serializable detail summary with member and money totals, a subtitle, status, a defined id and
 * the list of PPubDetailUserEntity users.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PPubDetailEntity implements Serializable {
        public Integer totalMember;
        public Double totalHelpProvider;
        public String subTitle;

       public Double totalAmount;
       /**
        * Notice date is a Long here, not a string.
        */
       public Long noticeDate;

        public Integer status;
        //定向组
        public String definedId;

      public List<PPubDetailUserEntity> noticeUserInfoV2VOList;
}

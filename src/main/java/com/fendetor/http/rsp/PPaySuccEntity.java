/*
 * Serializable payment result: user id, status, paid amount as a Double, the order id list and two
 * Integer id-card fields.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PPaySuccEntity implements Serializable {
    public Long userId;
    public Integer status;
    public Double payAmount;
    public List<Long> orderIdList;

    public Integer firstNoIdCardOrderId;
    public Integer countIdCardIsNull;

}

/*
 * Exercises the rules JoinPlanAdapter enforces on the join list, plus the repeated-tap guard in
 * OnMultiClickUtils. Members are edited directly on the entities the adapter holds. isOk returns
 * the first failing rule's tip, or success, and getAddPlanDataList gives the total of the chosen
 * amounts as text.
 */
package com.fendetor.joinplan.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendetor.http.rsp.PJoinPlanEntity;
import com.fendetor.joinplan.entity.BJoinPlanEntity;
import com.fendetor.joinplan.entity.BReChargeEntity;
import com.fendetor.pay.OnMultiClickUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the join page and the cashier rest on: members, their checks and total, repeated taps. */
@RunWith(RobolectricTestRunner.class)
public class JoinPlanAdapterTest {

    /**
     * Builds a member with a relation set. A null money leaves chargeEntity unset, which models a
     * member with no amount chosen.
     */
    private static BJoinPlanEntity member(String name, String idCard, String money) {
        BJoinPlanEntity entity = JoinPlanAdapter.buildOneItem(1);
        entity.name = name;
        entity.idCard = idCard;
        entity.relaEntity = new PJoinPlanEntity();
        if (money != null) {
            entity.chargeEntity = new BReChargeEntity();
            entity.chargeEntity.money = money;
        }
        return entity;
    }

    @Test
    public void membersAreCheckedCountedAndTotalled() {
        // The default list for 1 holds a single empty member.
        JoinPlanAdapter adapter = new JoinPlanAdapter(JoinPlanAdapter.buildDefaultList(1), RuntimeEnvironment.getApplication());
        BJoinPlanEntity first = adapter.getEntityByPos(0);
        // The only member cannot be removed.
        assertFalse(adapter.removeItem(first));
        // With everything empty, the name is the first rule reported.
        assertEquals("请输入姓名", adapter.isOk(false).tips);

        first.name = "王小明";
        // The lowercase x is used to show that isOk stores the ID card with an uppercase X.
        first.idCard = "11010119850615003x";
        first.relaEntity = new PJoinPlanEntity();
        first.chargeEntity = new BReChargeEntity();
        first.chargeEntity.money = "30";
        adapter.addItemLast(member("王小明", "110101198805120020", "9.5"));
        // Two members with the same name fail before the second member's short ID card is looked
        // at.
        assertEquals("加入人姓名不能重复", adapter.isOk(false).tips);
        assertEquals("11010119850615003X", first.idCard);

        adapter.getEntityByPos(1).name = "李芳";
        adapter.getEntityByPos(1).idCard = "1101011988051200";
        // A 16-character ID card is rejected for its length.
        assertEquals("身份证号位数不正确", adapter.isOk(false).tips);
        adapter.getEntityByPos(1).idCard = "110101198805120020";
        assertTrue(adapter.isOk(false).isSucc);
        // The total adds the amounts as decimals, 30 + 9.5 = 39.5, returned as a string.
        assertEquals("39.5", adapter.getAddPlanDataList());

        // an upgrade takes no amount; a member without one counts nothing
        adapter.addItemLast(member("张三", "110101199001010015", null));
        // A member without an amount fails the normal check.
        assertEquals("请选择充值金额", adapter.isOk(false).tips);
        // isOk(true) skips the amount rule, which the upgrade case relies on.
        assertTrue(adapter.isOk(true).isSucc);
        assertEquals(3, adapter.getItemCount());
        // A third member can be removed, unlike the only one. The total stays 39.5 because that
        // member had no amount.
        assertTrue(adapter.removeItem(adapter.getEntityByPos(2)));
        assertEquals("39.5", adapter.getAddPlanDataList());
    }

    @Test
    public void aSecondTapOnTheSameViewWithinHalfASecondIsDropped() throws InterruptedException {
        // The first call only records the tap for id 11; its result is ignored.
        OnMultiClickUtils.isFastClick(11);
        // A second tap on id 11 right away counts as a repeat.
        assertTrue(OnMultiClickUtils.isFastClick(11));
        // A tap on a different id is not treated as a repeat of id 11.
        assertFalse(OnMultiClickUtils.isFastClick(12));
        Thread.sleep(600);
        // After 600 ms, beyond the 500 ms window, a tap on id 12 is accepted again.
        assertFalse(OnMultiClickUtils.isFastClick(12));
    }
}

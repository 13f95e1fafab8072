/*
 * Checks, with no screen, the rules identity verification relies on: how AuthSortUtil orders
 * members grouped by relation key, CommonMethod's name and id-card checks,
 * SensitiveWordsFilterUtil, and the age list AgeSelectAdapter offers.
 */
package com.fendetor.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendetor.auth.adapter.AgeSelectAdapter;
import com.fendetor.auth.entity.BAgeEntity;
import com.fendetor.http.rsp.PAuthUserEntity;
import com.util.CommonMethod;
import com.util.SensitiveWordsFilterUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules identity verification rests on: row order, name, sensitive-word, id-card and age checks. */
@RunWith(RobolectricTestRunner.class)
public class AuthRulesTest {

    @Test
    public void membersAreOrderedByRelationAndUnknownRelationsDropped() {
        // Keys are inserted as OTHER, FRIEND, CHILDREN, SELF, COUPON, unlike the expected output
        // order, so the assertion sees sorting and not insertion order.
        Map<String, List<PAuthUserEntity>> map = new LinkedHashMap<>();
        for (String key : new String[]{"OTHER", "FRIEND", "CHILDREN", "SELF", "COUPON"}) {
            List<PAuthUserEntity> list = new ArrayList<>();
            PAuthUserEntity entity = new PAuthUserEntity();
            entity.name = key;
            list.add(entity);
            map.put(key, list);
        }
        StringBuilder order = new StringBuilder();
        for (PAuthUserEntity entity : new AuthSortUtil().sortInfo(map)) {
            // A "?" is appended when an entity's name differs from the vKey that sortInfo set, so
            // the check also proves each entity is tagged with its own map key.
            order.append(entity.vKey).append(entity.name.equals(entity.vKey) ? " " : "? ");
        }
        // FRIEND is missing from the result, so it is dropped. A null map gives an empty list
        // rather than an exception.
        assertEquals("SELF COUPON CHILDREN OTHER ", order.toString());
        assertTrue(new AuthSortUtil().sortInfo(null).isEmpty());
    }

    @Test
    public void namesMustBeChineseAndFreeOfRelationWords() {
        assertFalse(CommonMethod.getNameIsLegal("", false));
        // Refused: a fifteen-character name, a leading space and Latin letters.
        assertFalse(CommonMethod.getNameIsLegal("张三李四王五赵六孙七周八吴九郑王", false));
        assertFalse(CommonMethod.getNameIsLegal(" 张三", false));
        assertFalse(CommonMethod.getNameIsLegal("Zhang", false));
        // The second argument changes the outcome: "王爸爸" passes with false but fails with true,
        // and a name with a middle dot passes with true.
        assertTrue(CommonMethod.getNameIsLegal("买买提·艾力", true));
        assertTrue(CommonMethod.getNameIsLegal("王爸爸", false));
        assertFalse(CommonMethod.getNameIsLegal("王爸爸", true));
        // "李家妈妈" counts as containing a sensitive word while "李妈" does not.
        assertTrue(SensitiveWordsFilterUtil.contains("李家妈妈"));
        assertFalse(SensitiveWordsFilterUtil.contains("李妈"));
    }

    @Test
    public void idCardsHaveFifteenToEighteenCharacters() {
        // The 15-digit form and the 18-character form ending in X of either case pass. Refused:
        // empty, a leading 0, 14 or 19 characters, and a final letter other than X.
        assertTrue(CommonMethod.iDCardIsLegal("110105880512003"));
        assertTrue(CommonMethod.iDCardIsLegal("11010519920815007X"));
        assertTrue(CommonMethod.iDCardIsLegal("11010519920815007x"));
        assertFalse(CommonMethod.iDCardIsLegal(""));
        assertFalse(CommonMethod.iDCardIsLegal("01010519920815007X"));
        assertFalse(CommonMethod.iDCardIsLegal("11010519920815"));
        assertFalse(CommonMethod.iDCardIsLegal("1101051992081500711"));
        assertFalse(CommonMethod.iDCardIsLegal("11010519920815007Y"));
    }

    @Test
    public void agesRunFromZeroToOverSixtyFive() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // 67 entries: ages 0 to 65 at their own index, then one over-65 entry at index 66.
        // bornYear counts back from the current year.
        List<BAgeEntity> ages = AgeSelectAdapter.buildDefList();
        assertEquals(67, ages.size());
        assertEquals(year, ages.get(0).bornYear);
        assertEquals(0, ages.get(0).old);
        assertEquals(year - 30, ages.get(30).bornYear);
        // For example, index year−2000 is someone born in 2000, shown with age and the zodiac sign
        // 龙.
        assertEquals("出生于2000年, " + (year - 2000) + "周岁   属龙", ages.get(year - 2000).toString());
        assertEquals("年龄已经超过了65周岁", ages.get(66).toString());
        // A year of 1899 gives "未知" instead of a sign.
        assertEquals("未知", CommonMethod.getYear(1899));
    }
}

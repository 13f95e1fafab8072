/*
 * Detects whether text contains any word from a fixed list, using a character trie built once when
 * the class loads. The trie is nested maps: each level maps a character to the next level's map
 * and also holds an "isEnd" entry saying whether a word ends there. checkSensitiveWord walks the
 * trie from one start index. getSensitiveWord slides that start across the text and skips past
 * each hit, and contains reports whether any hit was found.
 */
package com.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Desc:添加
 */
public class SensitiveWordsFilterUtil {

    /**
     * Match modes for checkSensitiveWord. MIN stops at the first word end; MAX keeps walking while
     * characters still match. contains always uses MAX.
     */
    public final static int MIN_MATCH_TYPE = 1;
    public final static int MAX_MaTCH_TYPE = 2;

    /**
     * A raw map that mixes key types. Character keys lead to child maps, and the String key
     * "isEnd" holds "1" or "0", so a lookup by character never returns the flag.
     */
    private static Map sensitiveWordMap;

    /*
    *词库文件的路径
    */
    private static final String filePath = "src/main/resources/dictionary.txt";

    private final static String KEY_IS_END = "isEnd";

    private static final String IS_END = "1";

    private static final String NOT_END = "0";


    /**
     * 类加载时初始化一次敏感词库
     */
    static {
        // Runs once, before contains can first be called, so the trie is always built before any
        // lookup.
        Set<String> sensitiveWordSet = getSensitiveWordSet();
        initSensitiveWordMap(sensitiveWordSet);
    }

    private static Set<String> getSensitiveWordSet() {
        Set<String> set = new HashSet<>();
        set.add("爸妈");
        set.add("本人");
        set.add("爱人");
        set.add("妻子");
        set.add("子女");
        set.add("姥姥");
        set.add("父亲");
        set.add("母亲");
        set.add("儿子");
        set.add("女儿");
        set.add("孩子");
        set.add("妈妈");
        set.add("奶奶");
        set.add("爸爸");
        set.add("爷爷");
        set.add("姥爷");
        set.add("叔叔");
        set.add("阿姨");
        set.add("亲戚");
        return set;
    }


    /**
     * 根据上面加载的敏感词库，建立 hashMap
     */
    private static void initSensitiveWordMap(Set<String> sensitiveWordSet) {
        // An empty or null set leaves sensitiveWordMap null.
        if (sensitiveWordSet == null || sensitiveWordSet.size() <= 0) {
            return;
        }
        //初始化HashMap对象入并完成敏感词
        sensitiveWordMap = new HashMap(sensitiveWordSet.size());
        // 每个key都创建成新的HashMap，而上一层的HashMap又持有这个key和新的HashMap对的引用，所以这个结构是一个链式结构
        String key = null;
        //声明一个新的hashMap
        Map nowMap = null;
        Map<String, String> newWorMap;
        //迭代sensitiveWordSet
        Iterator<String> iterator = sensitiveWordSet.iterator();
        //循环整个集合
        while (iterator.hasNext()) {
            //获得每个key
            key = iterator.next();
            // Every word starts its walk at the root and reuses nodes for a shared prefix. After
            // "爸妈" and "爸爸", the root has one "爸" node with isEnd "0" holding two children, each
            // with isEnd "1".
            nowMap = sensitiveWordMap;
            //循环这个字符串
            for (int i = 0; i < key.length(); i++) {
                //截取敏感词当中的字，在敏感词库中字为HashMap对象的Key键值
                char keyChar = key.charAt(i);
                Object wordMap = nowMap.get(keyChar);
                if (wordMap != null) {
                    //如果存在该key，直接赋值
                    nowMap = (Map) wordMap;
                } else {
                    //不存在则，则构建一个map，同时将isEnd设置为0，因为他不是最后一个
                    newWorMap = new HashMap<>(2);
                    //不存在一个字，就将isEnd标识至为"0"
                    newWorMap.put(KEY_IS_END, NOT_END);
                    nowMap.put(keyChar, newWorMap);
                    nowMap = newWorMap;
                }
                // New nodes start at "0" and only a word's last character sets "1", which is never
                // reset, so the set's iteration order does not change the trie.
                if (i == key.length() - 1) {
                    //这是最后一个
                    nowMap.put(KEY_IS_END, IS_END);
                }
            }
        }
    }


    /**
     * 判断文字是否包含敏感字符
     *
     * @param txt       文字
     * @param beginIndex 标志位置
     * @param matchType  匹配规则 1为最小匹配规则，2为最大匹配规则
     * @return 匹配到的敏感词长度，未匹配返回0
     */
    private static int checkSensitiveWord(String txt, int beginIndex, int matchType) {
        //敏感词结束标识位
        boolean flag = false;
        //匹配标识数默认为0
        int matchFlag = 0;
        char word;
        Map nowMap = sensitiveWordMap;
        // Follows trie edges from beginIndex, counting each matched character. The first character
        // with no edge ends the walk, before the null nowMap is read again.
        for (int i = beginIndex; i < txt.length(); i++) {
            word = txt.charAt(i);
            //获取指定key
            nowMap = (Map) nowMap.get(word);
            if (nowMap != null) {
                //存在，则判断是否为最后一个
                //找到相应key，匹配标识+1
                matchFlag++;
                //如果为最后一个匹配规则,结束循环，返回匹配标识数
                if (IS_END.equals(nowMap.get(KEY_IS_END))) {
                    //结束标志位为true
                    flag = true;
                    //最小规则，直接返回,最大规则还需继续查找
                    if (MIN_MATCH_TYPE == matchType) {
                        break;
                    }
                }
            } else {
                //不存在，直接返回
                break;
            }
        }
        //长度必须大于等于2，为词
        if (matchFlag < 2 || !flag) {
            // A match counts only if a word end was reached and at least two characters matched.
            // For "爸X" one character matches with no end, so the result is 0; a one-character word
            // could never be reported.
            matchFlag = 0;
        }
        return matchFlag;
    }

    /**
     * 获取文字中的敏感词
     *
     * @param txt       文字
     * @param matchType 匹配规则 1为最小匹配规则，2为最大匹配规则
     * @return
     */
    private static Set<String> getSensitiveWord(String txt, int matchType) {
        Set<String> sensitiveWordList = new HashSet<>();
        // txt must not be null. For "我爸妈和爷爷", index 1 returns 2 and adds "爸妈", the jump makes the
        // loop resume at 3, and index 4 adds "爷爷". A word found twice appears once in the set.
        for (int i = 0; i < txt.length(); i++) {
            //判断是否包含敏感字符
            int length = checkSensitiveWord(txt, i, matchType);
            //存在,加入list中
            if (length > 0) {
                sensitiveWordList.add(txt.substring(i, i + length));
                //减1的原因，是因为for会自增
                i = i + length - 1;
            }
        }
        return sensitiveWordList;
    }

    /**
     * 是否包含敏感词
     *
     * @param txt 文字
     * @return 若包含返回true，否则返回false
     */
    public static boolean contains(String txt) {
        // True as soon as one word is found. A null txt throws NullPointerException when its
        // length is read.
        Set<String> sensitiveWordSet = getSensitiveWord(txt, MAX_MaTCH_TYPE);
        return sensitiveWordSet != null && sensitiveWordSet.size() > 0;

    }
}

/*
 * Maps the game's English UI strings to Chinese. getText cleans the text, then chooses a rule.
 * Sprite-tagged text passes through, "Loading" is replaced in place, "Ver " yields an empty
 * string, and text containing a digit goes to replaceHasNumber. Everything else uses an
 * exact-match table. replaceHasNumber splits the text into its digits and a non-digit remainder,
 * matches the remainder against templates and puts the digits back in. isCNChar and removeEn
 * separately test for or strip Latin letters.
 */
package com.game.ch;

import android.content.pm.PackageManager;

import com.game.app.GameActivity;
import com.game.app.Logger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslateCH {

    private static String [] dots = new String[]{
            ".",".." ,"..."
    };

    private static int index = 0;

    /**
     * Tags are stripped first, then the letters and symbols in the class; for example "<b>Lv5</b>"
     * becomes "5".
     */
    public static String removeEn(String mark) {
        return mark.replaceAll("</?[^>]+>", "").replaceAll("[a-zA-Z-$]","");
    }

    /**
     * Returns true if the text has no character from the class, or if it has one but also contains
     * a CJK ideograph. For example, "123" gives true and "Lv" gives false.
     */
    public static boolean isCNChar(String mark) {

        Pattern p = Pattern.compile("[a-zA-Z-$]");
        // 1、不含英文字符
        boolean noEnglish = !p.matcher(mark).find();
        if (noEnglish) {
            return noEnglish;
        } else {
            // 2、含英文字符时，判断是否包含汉字
            return checkStringContainChinese(mark);
        }
    }

    /**
     * 检查一个字符串是否包含中文
     * @param str
     * @return 当且仅当字符串包含的任何字符是中文时才返回true
     */

    private static boolean checkStringContainChinese(String str) {
        char[] chars = str.toCharArray();

        // Returns at the first matching char; an empty string gives false.
        for (int i = 0; i < chars.length; i++) {
            if(checkCharContainChinese(chars[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查一个字符是否为中文
     * @param c 字符
     * @return 当且仅当字符是中文时才返回true
     */

    private static boolean checkCharContainChinese(char c) {
        // Membership is decided by Unicode block, so full-width punctuation and CJK symbols, which
        // sit in other blocks, do not count.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if ( Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS == ub
                || Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS == ub
                || Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS  == ub
                || Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT == ub
                || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A == ub
                || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B == ub
        ) {
            return true;
        }
        return false;
    }

    /**
     * Reads the label resource id from the package's ApplicationInfo. If the package lookup fails,
     * it returns an empty string.
     */
    private static String getAppName() {
        PackageManager packageManager = GameActivity.mActivity.getPackageManager();
        try {
            int labelRes = packageManager.getPackageInfo(
                    GameActivity.mActivity.getPackageName(), 0).applicationInfo.labelRes;
            return GameActivity.mActivity.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getText(String mark) {
        Logger.log("GameApp " + mark);
        String reStr = mark;
        // Returns before any cleanup, so the sprite markup survives intact.
        if (mark.contains("<sprite name")) {
            return reStr;
        }
        reStr = reStr.replace("$","");
        // Removes every "<...>" or "</...>" span; for example "<color=red>Lava</color>" becomes
        // "Lava".
        reStr = reStr.replaceAll("</?[^>]+>", "");
        reStr = reStr.replaceAll("\n", "");
        // Removes runs of four spaces only: eight spaces leave none, and five spaces leave one.
        reStr = reStr.replaceAll("    ", "");
        // These checks come before the digit check. So "Loading 50%" becomes "加载中 50%", and "Ver
        // 1.2" becomes "", without reaching replaceHasNumber.
        if (reStr.contains("Loading")) {
            return reStr.replace("Loading", "加载中");
        } else if (reStr.contains("Ver ")) {
            return "";
        } else if (isNumber(reStr)) {
            return replaceHasNumber(reStr);
        }
        else if ("Equipped".equals(reStr)) {
            reStr = "已装备";
        } else if ("Lava".equals(reStr)) {
            reStr = "熔岩";
        } else if ("Damage Reflect".equals(reStr)) {
            reStr = "反射伤害";
        } else if ("User control Burn Damage".equals(reStr)) {
            reStr = "玩家控制灼烧伤害";
        } else if ("Endless".equals(reStr)) {
            reStr = "无休止的";
        } else if ("Deads".equals(reStr)) {
            reStr = "死";
        } else if ("CHOOSE YOUR AVATAR".equals(reStr)) {
            reStr = "选择你的头像";
        } else if ("You".equals(reStr)) {
            reStr = "你";
        } else if ("Maverick".equals(reStr)) {
            reStr = "翼虎";
        } else if ("Vin".equals(reStr)) {
            reStr = "蔡淇俊";
        } else if ("Melanie".equals(reStr)) {
            reStr = "梅兰妮";
        } else if ("Zane".equals(reStr)) {
            reStr = "赞恩";
        } else if ("Brock".equals(reStr)) {
            reStr = "布洛克";
        } else if ("Gina".equals(reStr)) {
            reStr = "吉娜";
        } else if ("Willow".equals(reStr)) {
            reStr = "柳树";
        } else if ("Steve".equals(reStr)) {
            reStr = "史蒂夫";
        } else if ("Winston".equals(reStr)) {
            reStr = "温斯顿";
        } else if ("Cruise".equals(reStr)) {
            reStr = "猎艳";
        } else if ("Wesley".equals(reStr)) {
            reStr = "卫斯理";
        } else if ("Sawyer".equals(reStr)) {
            reStr = "索耶";
        } else if ("Ken".equals(reStr)) {
            reStr = "肯";
        } else if ("Ruth".equals(reStr)) {
            reStr = "露丝";
        } else if ("ENTER NOW!".equals(reStr)) {
            reStr = "立即进入！";
        }else if ("Full Economy".equals(reStr)) {
            reStr = "全面经济";
        } else if ("Archer Clan".equals(reStr)) {
            reStr = "弓箭手氏族";
        } else if ("CHEST UNLOCK PROGRESS".equals(reStr)) {
            reStr = "宝箱解锁进度";
        } else if ("Max Population".equals(reStr)) {
            reStr = "最大人口";
        } else if ("Bob".equals(reStr)) {
            reStr = "鲍勃";
        } else if ("Kate".equals(reStr)) {
            reStr = "凯特";
        } else if ("Hilton".equals(reStr)) {
            reStr = "希尔顿";
        }else if ("You must be going easy on me, you are such a kind soul.".equals(reStr)) {
            // The translation adds a line break even though input newlines were stripped above.
            reStr = "你对我一定很宽容，\n你真是个善良的人。";
        } else if ("Good luck my dear. I hope you win!".equals(reStr)) {
            reStr = "祝你好运，亲爱的。\n我希望你赢！";
        }  else if ("Cydnee".equals(reStr)) {
            reStr = "环糊精";
        } else if ("Sophie".equals(reStr)) {
            reStr = "索菲";
        }  else if ("Cyrus".equals(reStr)) {
            reStr = "赛勒斯";
        } else if ("Craig".equals(reStr)) {
            reStr = "克雷格";
        }  else if ("Paul".equals(reStr)) {
            reStr = "保罗";
        } else if ("Dean".equals(reStr)) {
            reStr = "迪安";
        } else if ("Lets go team me! It's time to take a Selfie!".equals(reStr)) {
            reStr = "让我们跟我组队！是时候自拍了！";
        }
        Logger.log("GameApp " +reStr);
        return reStr;
    }

    /**
     * For example, "Complete Campaign Level 5 to unlock" gives the digits "5" and the remainder
     * "Complete Campaign Level  to unlock". The remainder keeps the double space where the number
     * was, matches the first template, and 5 is inserted into the Chinese text.
     */
    public static String replaceHasNumber(String mark) {
        String regEx="[^0-9]";   //(正则).替换非数字的
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(mark);
        // All digits are joined together, so "Lv.1 of 20" yields "120".
        String curInt = m.replaceAll("").trim();//筛选后的数字
        Logger.log("GameApp " + mark + " 数字" + curInt);
        String otherStr = mark.replaceAll("\\d","");//要翻译的部分
        Logger.log("GameApp " + mark + " 非数字" + otherStr);
        ArrayList<String> list = new ArrayList<String>();
        list.add(otherStr);
        list.add(curInt);
        if (list.size() > 1) {
            String str = list.get(0);
            String s = list.get(1);
            if ("Complete Campaign Level  to unlock".equals(str)) {
                mark = "通过第" + s + "关解锁。";
            } else if ("I always give % dude, have fun.".equals(str)) {
                // This translation leaves out the number.
                mark = "我会全力以赴的，伙计，玩得开心。";
            } else if ("Slow % Kill Enemy".equals(str)) {
                // 保持原文
            } else if ("Slow % Kill Enemy".equals(str)) {
                mark = "慢速" + s + "%杀死敌人";
            } else if ("Dame % Kill Enemy".equals(str)) {
                mark = "女爵士" + s + "%杀死敌人";
            } else if ("Healing % Kill Enemy".equals(str)) {
                mark = "治疗" + s + "%杀死敌人";
            } else if ("You reach level  in this race!".equals(str)) {
                mark = "等级提升到"+s+"级！";
            } else if ("Lv.".equals(str)) {
                mark = "等级"+s;
            } else if ("Use this gold to build an army! More coming in  min!".equals(str)) {
                mark = "用这些金子来建立一支军队！" + s + "分钟后还有更多！";
            }
        }
        Logger.log("GameApp " + mark);
        // An unmatched remainder returns the input unchanged, digits included.
        return mark;
    }

    public static boolean isNumber(String mark) {
        // With matches(), the pattern means "contains at least one ASCII digit", so "Lv.3" gives
        // true. The "." does not match line terminators, so this relies on getText having removed
        // newlines already.
        Pattern pattern = Pattern.compile(".*[0-9].*");
        Matcher isNum = pattern.matcher(mark);
        return isNum.matches();
    }

}

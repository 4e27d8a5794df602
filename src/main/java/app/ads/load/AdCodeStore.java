/*
 * Lazy singleton that reads ad codes from the config held by ConfigManager. Each call reads the
 * config again, so the codes follow the latest config. A missing code config falls back to a fresh
 * CodeConfig. Only the first AdCode in each list is used, which gives null for a null or empty
 * list. Tips update a separate activity text.
 */
package app.ads.load;

import app.config.holder.ConfigManager;

import com.sun.shu.bean.AdCode;
import com.sun.shu.bean.CodeConfig;
import com.sun.shu.bean.Tips;

import java.util.List;

public class AdCodeStore {
    public static volatile AdCodeStore instance;
    public String activityText;

    public final CodeConfig getCodeConfig() {
        CodeConfig cfg=ConfigManager.getInstance().getConfig().getAd_code_config();
        if (cfg!=null) return cfg;
        return new CodeConfig();
    }

    public final String firstAdCode(List<AdCode> list) {
        if (list!=null&&list.size()>0) return list.get(0).getAd_code();
        return null;
    }

    public static AdCodeStore getInstance() {
        if (instance==null) {
            synchronized (AdCodeStore.class) {
                if (instance==null) instance=new AdCodeStore();
            }
        }
        return instance;
    }

    public String getInsertCode() {
        return firstAdCode(getCodeConfig().getAd_insert());
    }

    public String getRewardCode() {
        return firstAdCode(getCodeConfig().getAd_reward());
    }

    public void updateTips(Tips tips) {
        if (tips!=null) activityText=tips.getActivity_txt();
    }
}

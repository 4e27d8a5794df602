/*
 * Declares the Retrofit HTTP endpoints the app calls for configuration, login, version checks,
 * quiz questions and rewards, coin rewards, withdrawals, WeChat pay binding, and a set of
 * reporting calls. All methods but uploadLogs return an RxJava Observable of BaseBean, so callers
 * subscribe (BaseObserver and UpdateCallback are built for this) and receive the reply decoded
 * into the typed payload. Methods marked @FormUrlEncoded send their @Field or @FieldMap values as
 * a form body, while getConfig, login and checkVersion post with no parameters at all.
 */
package app.net.api;

import com.sun.shu.bean.AnswerData;
import com.sun.shu.bean.AppConfig;
import com.sun.shu.bean.BaseBean;
import com.sun.shu.bean.RewardData;
import com.sun.shu.bean.Update;
import com.sun.shu.bean.UserInfo;
import com.sun.shu.bean.WXBind;
import com.sun.shu.bean.WithdrawIndex;
import com.sun.shu.bean.WithdrawRecord;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    // 获取服务器配置
    @POST("user/get_config")
    Observable<BaseBean<AppConfig>> getConfig();

    /**
     * Every map entry becomes one form field, and the reply reuses the AppConfig payload type.
     */
    @FormUrlEncoded
    @POST("coin_video/report")
    Observable<BaseBean<AppConfig>> reportCoin(@FieldMap Map<String, Object> params);

    //领取奖励
    @FormUrlEncoded
    @POST("coin_video/receive_coin")
    Observable<BaseBean<RewardData>> receiveCoin(@FieldMap Map<String, String> params);

    //用户登录
    @POST("user/login")
    Observable<BaseBean<UserInfo>> login();

    //检测新版本
    @POST("user/version_compare")
    Observable<BaseBean<Update>> checkVersion();

    //获取答题题目
    @FormUrlEncoded
    @POST("answer/index")
    Observable<BaseBean<AnswerData>> getAnswerIndex(@Field("game_version") String game_version);

    /**
     * Sends the same game_version field as getAnswerIndex plus the checkpoint and the chosen
     * answer index, all as strings.
     */
    @FormUrlEncoded
    @POST("answer/reward")
    Observable<BaseBean<AnswerData>> rewardAnswer(@Field("game_version") String game_version, @Field("checkpoint_id") String checkpoint_id, @Field("rs") String rs, @Field("answer_index") String answer_index);

    @FormUrlEncoded
    @POST("coin_video/withdrawals_record")
    Observable<BaseBean<WithdrawRecord>> getWithdrawRecords(@Field("data_type") String dataType);

    @FormUrlEncoded
    @POST("coin_video/with_draw_coin")
    Observable<BaseBean<WithdrawIndex>> withdrawCoin(@Field("rs") String rs, @Field("money_id") String money_id);

    @FormUrlEncoded
    @POST("user/bind_weixinpay_nonephone")
    Observable<BaseBean<WXBind>> bindWeixinPay(@Field("auth_info") String authInfo, @Field("rs") String rs, @Field("source") String source);//微信提现绑定

    @FormUrlEncoded
    @POST("statistics/report_visit")
    Observable<BaseBean<JSONObject>> reportVisit(@Field("position") String position);//上报访问

    @FormUrlEncoded
    @POST("user/feedback")
    Observable<BaseBean<JSONObject>> submitFeedback(@Field("content") String content, @Field("opinion") String opinion);//意见反馈

    @FormUrlEncoded
    @POST("coin_video/report_media_ad")
    Observable<BaseBean<JSONObject>> reportMediaAd(@Field("ad_data") String adData);//上报媒体广告

    @FormUrlEncoded
    @POST("coin_video/report_risk_ad")
    Observable<BaseBean<AnswerData>> reportRiskAd(@FieldMap Map<String, String> params);//上报广告风控

    /**
     * The Java parameter names differ from the wire names: content is sent as title and reason as
     * describe.
     */
    @FormUrlEncoded
    @POST("user/report_risk_permissions")
    Observable<BaseBean<JSONObject>> reportRiskPermissions(@Field("game_version") String game_version, @Field("title") String content, @Field("describe") String reason);//上报权限风控

    @FormUrlEncoded
    @POST("user/report_package")
    Observable<BaseBean<JSONObject>> reportPackage(@Field("game_version") String game_version, @Field("packages") String packages);//上报插件风控

    @FormUrlEncoded
    @POST("coin_video/report_conversion_tip")
    Observable<BaseBean<JSONObject>> reportConversionTip(@FieldMap Map<String, String> params);//上报转化事件

    /**
     * Returns a plain Call instead of an Observable, so the caller must execute or enqueue it;
     * both values travel as URL query parameters and the response body is discarded as Void.
     */
    @GET("qhbupadlogs.json")
    retrofit2.Call<Void> uploadLogs(@Query("data") String data, @Query("timestamp") String timestamp);

    /**
     * Uses the same map-to-form pattern as reportConversionTip, but posts to a different path.
     */
    @FormUrlEncoded
    @POST("coin_video/report_conversion_app")
    Observable<BaseBean<JSONObject>> reportConversionApp(@FieldMap Map<String,String> params);//上报转化事件

}

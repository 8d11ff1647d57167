/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface. A Retrofit instance built
 * elsewhere generates the implementation, and each method returns an RxJava 1 Observable that
 * sends its request only when subscribed. Most calls post form-encoded fields and get back a
 * ResponseWrap around a typed payload, while the two OAuth2 calls near the end go to absolute URLs
 * and return unwrapped objects. Paths starting with "app/" and their "_V2" partners without that
 * prefix reach two generations of the same operations, with different payload types. No session is
 * held here: authenticated calls take the token string as a form field on every call.
 */
package com.dranolor.travel.api;

import com.dranolor.travel.data.entry.AudioTagEntity;
import com.dranolor.travel.data.pojo.AboutsNewBean;
import com.dranolor.travel.data.pojo.AdImageBean;
import com.dranolor.travel.data.pojo.AliPayBean;
import com.dranolor.travel.data.pojo.AudioDetail;
import com.dranolor.travel.data.pojo.Bought;
import com.dranolor.travel.data.pojo.ClassifyBean;
import com.dranolor.travel.data.pojo.ClassifyData;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DailyBean;
import com.dranolor.travel.data.pojo.DoctorBook;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.data.pojo.ExchangeBean;
import com.dranolor.travel.data.pojo.HomeBean;
import com.dranolor.travel.data.pojo.HomeBeanNew;
import com.dranolor.travel.data.pojo.JJLDOrderInfoBean;
import com.dranolor.travel.data.pojo.Jinju;
import com.dranolor.travel.data.pojo.LeDaoBean;
import com.dranolor.travel.data.pojo.LeDaoBookAll;
import com.dranolor.travel.data.pojo.LearnBean;
import com.dranolor.travel.data.pojo.NewFreeAudioListBean;
import com.dranolor.travel.data.pojo.NewLikeBean;
import com.dranolor.travel.data.pojo.NewSeriesInfoListBean;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.data.pojo.NewSpecialColumnDataNewestBean;
import com.dranolor.travel.data.pojo.OrderCount;
import com.dranolor.travel.data.pojo.PopupData;
import com.dranolor.travel.data.pojo.RecordList;
import com.dranolor.travel.data.pojo.RecordListV2;
import com.dranolor.travel.data.pojo.RecordMarket;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.SearchBean;
import com.dranolor.travel.data.pojo.SeriesDetail;
import com.dranolor.travel.data.pojo.SeriesList;
import com.dranolor.travel.data.pojo.SignResult;
import com.dranolor.travel.data.pojo.SignResult;
import com.dranolor.travel.data.pojo.SpecailColumnDetail;
import com.dranolor.travel.data.pojo.SpecialColumnList;
import com.dranolor.travel.data.pojo.SubscibeDetail;
import com.dranolor.travel.data.pojo.SubscribeAudioItemList;
import com.dranolor.travel.data.pojo.SubscribeItem;
import com.dranolor.travel.data.pojo.SubscribeItemList;
import com.dranolor.travel.data.pojo.TopAudioDetail;
import com.dranolor.travel.data.pojo.TravelBean;
import com.dranolor.travel.data.pojo.UJjCoin;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.data.pojo.UserData;
import com.dranolor.travel.data.pojo.UserLevel;
import com.dranolor.travel.data.pojo.VerifyCode;
import com.dranolor.travel.data.pojo.VipPrivilegeBean;
import com.dranolor.travel.data.pojo.WxAuthInfo;
import com.dranolor.travel.data.pojo.WxPayBean;
import com.dranolor.travel.data.pojo.WxUserInfo;
import com.dranolor.travel.ui.live.bean.LiveBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit resolves relative paths such as "app/user/loginByToken" against the base URL's path. A
 * path with a leading slash, as on several purchase and account calls below, replaces the base
 * URL's whole path and keeps only its host. Each Observable is cold, so subscribing twice sends
 * the request twice; callers that need one result shared must share it themselves.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("app/user/loginByToken")
    Observable<ResponseWrap<User>> loginByToken(@Field("token") String token);

    /**
     * Same token login on the newer path, but the payload is UserData instead of User, so the two
     * versions cannot be swapped without changing the code that reads the result.
     */
    @FormUrlEncoded
    @POST("user/loginByToken")
    Observable<ResponseWrap<UserData>> loginByToken_V2(@Field("token") String token);

    /**
     * Sign-in call with a "state" flag sent as text. Under HTTP caching rules, the Cache-Control
     * request header accepts a stored response up to 90 seconds old, so a repeat within that
     * window may be answered from a client cache, if one honours the header.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: max-age=90") // 缓存控制
    @POST("app/user/UserSign")
    Observable<ResponseWrap<SignResult>> gotoSign(@Field("token") String token, @Field("state") String state);

    /**
     * Fetches learning data for the owner of the token.
     */
    @FormUrlEncoded
    @POST("app/user/getLearnData")
    Observable<ResponseWrap<LearnBean>> getLearnData(@Field("token") String token);

    /**
     * The form keys come from the annotations, so argument order matters only at the Java call
     * site. Here open_id comes first, while the legacy loginByWx takes nick_name first, and mixing
     * them up posts values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("user/loginByOpenId")
    Observable<ResponseWrap<UserData>> loginByWx_V2(@Field("open_id") String openId, @Field("unionid") String unionid, @Field("nick_name") String nickName, @Field("header_url") String headerUrl, @Field("sex") String sex);

    @POST("app/user/getIosUpdateData")
    Observable<ResponseWrap<AdImageBean>> getAdImage();

    /**
     * Lists bought items of the given type as a bare List. The int type is posted as its decimal
     * text.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: max-age=90") // 缓存控制
    @POST("app/user/getOrderInfoByTypeAndUserId")
    Observable<ResponseWrap<List<Bought>>> getOrderInfoByTypeAndUserId(@Field("token") String token, @Field("type") int type);

    /**
     * Newer order lookup that returns one JJLDOrderInfoBean instead of a List, so callers reach
     * the items through that bean.
     */
    @FormUrlEncoded
    @POST("user/getOrderInfoByTypeAndUserId")
    Observable<ResponseWrap<JJLDOrderInfoBean>> getOrderInfoByTypeAndUserId_V2(@Field("token") String token, @Field("type") int type);

    /**
     * The legacy series lookup takes the id as an int, while getSeriesListById_V2 takes a String
     * plus paging; a numeric String and the int produce the same form text.
     */
    @FormUrlEncoded
    @POST("app/series/getSeriesListById")
    Observable<ResponseWrap<List<EveryBook>>> getSeriesListById(@Field("id") int id, @Field("token") String token);

    @FormUrlEncoded
    @POST("resource/getSeriesListById")
    Observable<ResponseWrap<SeriesDetail>> getSeriesListById_V2(@Field("id") String id, @Field("token") String token, @Field("page") int id2, @Field("pageSize") int id3);

    @FormUrlEncoded
    @POST("app/resource/getSeriesList")
    Observable<ResponseWrap<List<NewSeriesInfoListBean>>> getSeriesList(@Field("page") int id, @Field("token") String id2);

    /**
     * Paged series list with an explicit page size and no token.
     */
    @FormUrlEncoded
    @POST("resource/getSeriesList")
    Observable<ResponseWrap<SeriesList>> getSeriesList_V2(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * The parameter named id carries the token, and "orderby" is posted as the caller's text
     * unchanged.
     */
    @FormUrlEncoded
    @POST("app/resource/getResourceListByType")
    Observable<ResponseWrap<List<EveryBook>>> getResourceListByType(@Field("token") String id, @Field("page") int page, @Field("orderby") String orderby);

    /**
     * Same path as getResourceListByType but with no fields and no form encoding, so no token,
     * page or ordering is posted.
     */
    @POST("app/resource/getResourceListByType")
    Observable<ResponseWrap<List<EveryBook>>> getResourcesListByType();

    /**
     * "homePageData/" paths are a third family besides "app/" and the prefix-free V2 paths, and
     * all resolve against the same base URL.
     */
    @FormUrlEncoded
    @POST("homePageData/getLeDaoBookList")
    Observable<ResponseWrap<LeDaoBookAll>> getLeDaoBookAll(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * The payload type is the nested DataBean of LeDaoBean, so the response's data object is
     * parsed straight into that inner class.
     */
    @FormUrlEncoded
    @POST("homePageData/getLeDaoBookListById")
    Observable<ResponseWrap<LeDaoBean.DataBean>> getLeDaoList(@Field("id") String id, @Field("user_id") String user_id);


    /**
     * Ranking list paged only by page number; no page size is posted.
     */
    @FormUrlEncoded
    @POST("app/resource/getRankingList")
    Observable<ResponseWrap<List<EveryBook>>> getRankList(@Field("page") int page);

    /**
     * Carries the same 90-second cache header as the other annotated calls and posts an empty
     * body.
     */
    @Headers("Cache-Control: max-age=90") // 缓存控制
    @POST("getClassifyList")
    Observable<ResponseWrap<ClassifyData>> getClassifyList();

    /**
     * reader_id picks whose book list is returned.
     */
    @FormUrlEncoded
    @POST("app/resource/getBookReaderBookList")
    Observable<ResponseWrap<List<EveryBook>>> getAuthorList(@Field("reader_id") int reader_id);

    /**
     * The ".do" suffix is part of the path string and is sent as written.
     */
    @FormUrlEncoded
    @POST("app/home/getHomeData.do")
    Observable<ResponseWrap<HomeBean>> getHome(@Field("token") String token);

    /**
     * is_probation is a String here but an int in getSubscribeItemListById, which posts to the
     * same path. Both become text in the form, so "1" and 1 reach the server the same way.
     */
    @FormUrlEncoded
    @POST("app/specialColumn/getItemListById")
    Observable<ResponseWrap<List<SubscribeItem>>> getItemListById(@Field("id") String id, @Field("page") int page, @Field("pageSize") int pageSize, @Field("is_probation") String is_probation);

    /**
     * V2 of the item list with the same four fields, returning a SubscribeItemList wrapper in
     * place of a bare list.
     */
    @FormUrlEncoded
    @POST("resource/getItemListById")
    Observable<ResponseWrap<SubscribeItemList>> getItemListById_V2(@Field("id") String id, @Field("page") int page, @Field("pageSize") int pageSize, @Field("is_probation") String is_probation);

    /**
     * Legacy audio item list paged by page only, with no page size or role.
     */
    @FormUrlEncoded
    @POST("app/specialColumn/getItemAudioListById")
    Observable<ResponseWrap<List<AudioDetail>>> getItemAudioListById(@Field("id") String id, @Field("page") int page);

    /**
     * Adds pageSize and role_id to the legacy form. A null role_id is dropped from the body rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("resource/getItemAudioListById")
    Observable<ResponseWrap<SubscribeAudioItemList>> getItemAudioListById_V2(@Field("id") String id, @Field("page") int page, @Field("pageSize") int pageSize, @Field("role_id") String role_id);

    //请求音频详情页(订阅)
    @FormUrlEncoded
    @POST("app/ebook/getEBookDetailById")
    Observable<ResponseWrap<AudioDetail>> getEBookDetailById(@Field("id") String id);

    /**
     * Legacy subscription list, paged and tied to the token.
     */
    @FormUrlEncoded
    @POST("app/resource/getSubscribeList")
    Observable<ResponseWrap<List<NewSpecialColumnBean>>> getSubscribeList(@Field("token") String token, @Field("page") int page);

    /**
     * Takes no arguments, so an empty body is posted, with no paging or token.
     */
    @POST("resource/getSubscribeList")
    Observable<ResponseWrap<SpecialColumnList>> getSubscribeList_V2();

    /**
     * The legacy detail names the viewer by user_id, while the V2 below passes the token instead.
     */
    @FormUrlEncoded
    @POST("app/specialColumn/getDetailById")
    Observable<ResponseWrap<SubscibeDetail>> getSubscribeDetailById(@Field("id") String id, @Field("user_id") String user_id);

    /**
     * Same lookup with the token in place of user_id, returning SpecailColumnDetail.
     */
    @FormUrlEncoded
    @POST("resource/getDetailById")
    Observable<ResponseWrap<SpecailColumnDetail>> getSubscribeDetailById_V2(@Field("id") String id, @Field("token") String token);

    /**
     * Posts to the same path as getItemListById, but with int values and no page or pageSize
     * fields.
     */
    @FormUrlEncoded
    @POST("app/specialColumn/getItemListById")
    Observable<ResponseWrap<List<SubscribeItem>>> getSubscribeItemListById(@Field("id") int id, @Field("is_probation") int is_probation);

    /**
     * The Java parameter id carries the token under "token", and sid goes under "id". All seven
     * profile fields are posted in one form, and any that are null are left out of the body.
     */
    @FormUrlEncoded
    @POST("app/user/updateUserInfoByUserId")
    Observable<ResponseWrap<User>> updateUserInfoByUserId(@Field("token") String id, @Field("id") String sid, @Field("nick_name") String nickName,
                                                          @Field("birthday") String birthday, @Field("education") String education,
                                                          @Field("occupation") String occupation, @Field("industry") String industry,
                                                          @Field("header_url") String headerUrl, @Field("sex") String sex);

    /**
     * The V2 update puts id before token, the reverse of the legacy method's first two arguments,
     * so porting a call means swapping them.
     */
    @FormUrlEncoded
    @POST("user/updateUserInfoByUserId")
    Observable<ResponseWrap<UserData>> getAndUpdateUserInfoById(@Field("id") String id, @Field("token") String token, @Field("nick_name") String nickName,
                                                                @Field("birthday") String birthday, @Field("education") String education,
                                                                @Field("occupation") String occupation, @Field("industry") String industry,
                                                                @Field("header_url") String headerUrl, @Field("sex") String sex);

    /**
     * Posts only "id" to the update path, so no profile field or token is sent, and the 90-second
     * cache header applies.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: max-age=90") // 缓存控制
    @POST("app/user/updateUserInfoByUserId")
    Observable<ResponseWrap<User>> getUserInfoByUserId(@Field("id") String id);

    /**
     * Identity lookup that needs both the token and user_id.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: max-age=90") // 缓存控制
    @POST("app/user/GetUserIdentity")
    Observable<ResponseWrap<UserLevel>> getUserType(@Field("token") String token, @Field("user_id") String user_id);

    /**
     * The legacy phone change also posts a password; changeUserPhone_V2 below posts only the token
     * and phone.
     */
    @FormUrlEncoded
    @POST("app/user/changeUserPhone")
    Observable<ResponseWrap<User>> changeUserPhone(@Field("token") String token, @Field("phone_num") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/changeUserPhone")
    Observable<ResponseWrap<UserData>> changeUserPhone_V2(@Field("token") String token, @Field("phone_num") String phone);


    //获取吉币交易记录
    @FormUrlEncoded
    @POST("app/user/getJjcoinRecord")
    Observable<ResponseWrap<RecordList>> getJFRecord(@Field("token") String token);

    /**
     * The V2 coin record returns RecordListV2, whereas getJFRecord above returns RecordList.
     */
    @FormUrlEncoded
    @POST("user/getJjcoinRecord")
    Observable<ResponseWrap<RecordListV2>> getJFRecord_V2(@Field("token") String token);

    /**
     * Reads the coin balance for the token's owner.
     */
    @FormUrlEncoded
    @POST("user/getUserJjcoinByToken")
    Observable<ResponseWrap<UJjCoin>> getUserJjCoin(@Field("token") String token);

    // 购买
    @FormUrlEncoded
    @POST("user/weChatPayment")
    Observable<ResponseWrap<WxPayBean>> weChatPayment(@Field("type") int type, @Field("token") String token, @Field("project_id") String projectId);

    // 购买
    @FormUrlEncoded
    @POST("user/alipayPayment")
    Observable<ResponseWrap<AliPayBean>> alipayPayment(@Field("type") int type, @Field("token") String token, @Field("project_id") String projectId);

    /**
     * Because of the leading slash, this path resolves from the host root, while buyResourceNew
     * posts to the relative "app/user/buyResource". With a base URL that has a path segment, the
     * two reach different URLs.
     */
    @FormUrlEncoded
    @POST("/app/user/buyResource")
    Observable<ResponseWrap<String>> buyResource(@Field("type_id") int id, @Field("type") int type, @Field("token") String token);

    /**
     * ids is one string holding every identifier. Retrofit only form-encodes it, so its inner
     * format is whatever the caller builds.
     */
    @FormUrlEncoded
    @POST("app/user/buyMultipleResource")
    Observable<ResponseWrap<String>> buyMultipleResource(@Field("ids") String ids, @Field("token") String token);

    /**
     * Adds renew and timeDay to the relative purchase path; the Java name renewkey differs from
     * its key "renew".
     */
    @FormUrlEncoded
    @POST("app/user/buyResource")
    Observable<ResponseWrap<String>> buyResourceNew(@Field("type_id") int id, @Field("type") int type, @Field("token") String token, @Field("renew") String renewkey, @Field("timeDay") String timeDay);


    /**
     * Same slash-rooted path as buyResource, with timeDay added but no renew field.
     */
    @FormUrlEncoded
    @POST("/app/user/buyResource")
    Observable<ResponseWrap<String>> buyResource45(@Field("type_id") int id, @Field("type") int type, @Field("token") String token, @Field("timeDay") String timeDay);

    /**
     * start_time is a long posted as decimal text, in whatever unit the caller uses.
     */
    @FormUrlEncoded
    @POST("app/resource/getFreeAudioList")
    Observable<ResponseWrap<List<DailyAudio>>> getFreeAudioList(@Field("start_time") long time, @Field("category") String category, @Field("page") int page , @Field("pageSize")int pageSize);

    /**
     * time_len is a long posted as decimal text.
     */
    @FormUrlEncoded
    @POST("app/resource/getAnyTimeListenResList")
    Observable<ResponseWrap<List<DailyAudio>>> getAnyTimeListenResList(@Field("time_len") long time_len);


    /**
     * Returns one DailyBean object rather than a list.
     */
    @FormUrlEncoded
    @POST("app/resource/getEverydayBookList")
    Observable<ResponseWrap<DailyBean>> everydayBookList(@Field("start_time") long time, @Field("page") int page);

    /**
     * Paged list of quote entries.
     */
    @FormUrlEncoded
    @POST("app/resource/getBookSentenceList")
    Observable<ResponseWrap<List<Jinju>>> getBookSentenceList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * The comment target, named commet_id in Java, is posted under the key "id".
     */
    @FormUrlEncoded
    @POST("app/specialColumn/commentItem")
    Observable<ResponseWrap<String>> commentItem(@Field("id") int commet_id, @Field("token") String token, @Field("content") String content);

    /**
     * Slash-rooted legacy exchange that posts device_type; exchangeCodeNew below drops that field
     * and uses a relative path.
     */
    @FormUrlEncoded
    @POST("/app/user/exchangePayment")
    Observable<ResponseWrap<ExchangeBean>> exchangeCode(@Field("exchange") String code, @Field("user_id") String user_id, @Field("device_type") String device_type);

    @FormUrlEncoded
    @POST("user/exchangePayment")
    Observable<ResponseWrap<ExchangeBean>> exchangeCodeNew(@Field("exchange") String code, @Field("user_id") String user_id);

    /**
     * The argument order (token, password, phone_num) differs from changeUserPhone (token, phone,
     * password), so each call must follow its own method's order.
     */
    @FormUrlEncoded
    @POST("/app/user/bindUserPhone")
    Observable<ResponseWrap<String>> bindUserPhone(@Field("token") String token, @Field("password") String password, @Field("phone_num") String phone_num);

    /**
     * The slash-rooted bind posts only open_id; bindWx_V2 adds unionid.
     */
    @FormUrlEncoded
    @POST("/app/user/bindOpenId")
    Observable<ResponseWrap<String>> bindWx(@Field("token") String token, @Field("open_id") String open_id);

    @FormUrlEncoded
    @POST("user/bindOpenId")
    Observable<ResponseWrap<String>> bindWx_V2(@Field("token") String token, @Field("open_id") String open_id, @Field("unionid") String unionid);

    /**
     * A path with no folder prefix, so it resolves directly under the base URL's path.
     */
    @FormUrlEncoded
    @POST("exchangePaymentFH")
    Observable<ResponseWrap<ClassifyBean>> exchangePaymentFH(@Field("exchange") String exchange, @Field("token") String token);

    /**
     * Unbinding needs only the token.
     */
    @FormUrlEncoded
    @POST("/app/user/unBindOpenId")
    Observable<ResponseWrap<String>> unbindWx(@Field("token") String token);

    /**
     * Posts an int id and parses the answer as ClassifyBean, like several other prefix-free calls.
     */
    @FormUrlEncoded
    @POST("getClassifyListRelationById")
    Observable<ResponseWrap<ClassifyBean>> getClassifyListRelationById(@Field("id") int id);

    @FormUrlEncoded
    @POST("app/user/getOrderCountById")
    Observable<ResponseWrap<OrderCount>> getOrderCountById(@Field("token") String token);

    /**
     * Phone and password go as two form fields exactly as passed. This legacy path returns User,
     * while phoneUserLogin_V2 returns UserData.
     */
    @FormUrlEncoded
    @POST("app/user/phoneUserLogin")
    Observable<ResponseWrap<User>> PhoneUserLogin(@Field("phone_num") String phone, @Field("password") String psw);

    @FormUrlEncoded
    @POST("app/user/phoneUserRegister")
    Observable<ResponseWrap<User>> phoneUserRegister(@Field("phone_num") String phone, @Field("password") String psw);

    @FormUrlEncoded
    @POST("user/phoneUserRegister")
    Observable<ResponseWrap<UserData>> phoneUserRegister_V2(@Field("phone_num") String phone, @Field("password") String psw);

    @FormUrlEncoded
    @POST("user/phoneUserLogin")
    Observable<ResponseWrap<UserData>> phoneUserLogin_V2(@Field("phone_num") String phone, @Field("password") String psw);

    /**
     * Slash-rooted; the picture data the caller passes as pic travels under the key "information".
     */
    @FormUrlEncoded
    @POST("/app/user/addSuggestionInfo")
    Observable<ResponseWrap<String>> addSuggestionInfo(@Field("token") String token, @Field("content") String content, @Field("information") String pic);

    /**
     * Legacy third-party login whose first argument is nick_name; loginByWx_V2 takes open_id
     * first.
     */
    @FormUrlEncoded
    @POST("app/user/loginByOpenId")
    Observable<ResponseWrap<User>> loginByWx(@Field("nick_name") String nick_name, @Field("open_id") String open_id, @Field("header_url") String header_url, @Field("sex") String sex, @Field("unionid") String unionid);

    /**
     * The coin amount is posted as a String under "jjcoin", alongside both token and user_id.
     */
    @FormUrlEncoded
    @POST("/app/jjcoin/jjcoinMarket")
    Observable<ResponseWrap<RecordMarket>> goRecordMarket(@Field("token") String token, @Field("user_id") String user_id, @Field("jjcoin") String jjcoin);

    /**
     * The V2 sign-in takes only the token, with no state flag and no cache header, unlike
     * gotoSign.
     */
    @FormUrlEncoded
    @POST("user/UserSign")
    Observable<ResponseWrap<SignResult>> gotoSign_V2(@Field("token") String token);

    @FormUrlEncoded
    @POST("/app/user/changeUserPsw")
    Observable<ResponseWrap<String>> changeUserPsw(@Field("token") String token, @Field("old_psw") String old_psw, @Field("new_psw") String new_psw);

    /**
     * Same three fields as changeUserPsw on a relative path, returning UserData instead of a
     * String.
     */
    @FormUrlEncoded
    @POST("user/changeUserPsw")
    Observable<ResponseWrap<UserData>> changeUserPsw_V2(@Field("token") String token, @Field("old_psw") String old_psw, @Field("new_psw") String new_psw);

    /**
     * The Java names token and old_psw do not match the keys: the first int is posted as
     * "resoucer_id" and the second as "resource_enclosure", so renaming either key changes the
     * request.
     */
    @FormUrlEncoded
    @POST("/app/updateResoucerEnclosure")
    Observable<ResponseWrap<String>> updateVideoDuration(@Field("resoucer_id") int token, @Field("resource_enclosure") int old_psw);

    @FormUrlEncoded
    @POST("/app/user/resetUserPsw")
    Observable<ResponseWrap<String>> resetUserPsw(@Field("token") String token, @Field("new_psw") String new_psw, @Field("phone_num") String phone);

    /**
     * Same fields as resetUserPsw on a relative path, returning UserData.
     */
    @FormUrlEncoded
    @POST("user/resetUserPsw")
    Observable<ResponseWrap<UserData>> resetUserPsw_V2(@Field("token") String token, @Field("new_psw") String new_psw, @Field("phone_num") String phone);

    /**
     * isPage is posted as text next to page and pageSize.
     */
    @FormUrlEncoded
    @POST("app/resource/searchRes")
    Observable<ResponseWrap<SearchBean>> searchRes(@Field("token") String token, @Field("key_word") String key_word, @Field("page") int page, @Field("pageSize") int pageSize, @Field("isPage") String isPage);

    /**
     * This is the interface's only GET, so no body is sent, and the payload is parsed as a plain
     * Object with no typed fields.
     */
    @GET("homePageData/immediatelyRefresh")
    Observable<ResponseWrap<Object>> immediatelyRefresh();

    /**
     * Posts an empty body and returns the category list as AudioTagEntity items.
     */
    @POST("app/resource/getAllCategorys")
    Observable<ResponseWrap<List<AudioTagEntity>>> getAllCategorys();

    @POST("homePageData/getPopupData")
    Observable<ResponseWrap<PopupData>> getPopupData();

    // 点赞数及状态
    @FormUrlEncoded
    @POST("resource/getResourceLikeCount")
    Observable<ResponseWrap<NewLikeBean>> getLikeCountAndStatus(@Field("type") int type, @Field("type_id") int type_id);

    // 点赞
    @FormUrlEncoded
    @POST("resource/likeResource")
    Observable<ResponseWrap<Object>> likeResourceNew(@Field("type") int type, @Field("token") String token, @Field("type_id") int type_id);

    // 取消点赞
    @FormUrlEncoded
    @POST("app/user/unlikeResource")
    Observable<ResponseWrap<String>> unlikeResource(@Field("type") int type, @Field("token") String token, @Field("type_id") int type_id);

    // 点赞列表
    @FormUrlEncoded
    @POST("resource/getlikeData")
    Observable<ResponseWrap<NewLikeBean>> getlikeDataNew(@Field("type") int type, @Field("page") int page, @Field("pageSize") int pageSize);

    // 最新getHomeData
    @Headers("Cache-Control: max-age=90") // 缓存控制
    @POST("getHomeData")
    Observable<ResponseWrap<HomeBeanNew>> getHome();

    // 请求新的FreeAudio
    @FormUrlEncoded
    @POST("homePageData/getFreeAudioList")
    Observable<ResponseWrap<NewFreeAudioListBean>> getNewFreeAudioList(@Field("page") int page, @Field("pageSize") int pageSize);

    // 请求新的专栏详情
    @FormUrlEncoded
    @POST("resource/getBookInfo")
    Observable<ResponseWrap<NewSpecialColumnDataNewestBean>> getBookInfo(@Field("book_id") String book_id);

    // 听顶部的音频详情
    @FormUrlEncoded
    @POST("audio/getAudioDetailByid")
    Observable<ResponseWrap<TopAudioDetail>> getNewAudioDetailById(@Field("id") String id);

    // 请求相关音频
    @FormUrlEncoded
    @POST("audio/getRandomResources")
    Observable<ResponseWrap<AboutsNewBean>> getAboutsDetailById(@Field("id") String id);

    /**
     * Cached for up to 90 seconds and posted with an empty body; the result shares HomeBeanNew
     * with getHome.
     */
    @Headers("Cache-Control: max-age=90") // 缓存控制
    @POST("getAllTraditionClassicsListRelationRecord")
    Observable<ResponseWrap<HomeBeanNew>> getAllTraditionClassicsListRelationRecord();

    @Headers("Cache-Control: max-age=90") // 缓存控制
    @POST("getRandomResources")
    Observable<ResponseWrap<ClassifyBean>> getRandomResources();

    /**
     * Returns ClassifyBean for the token's owner.
     */
    @FormUrlEncoded
    @POST("getUserExchange")
    Observable<ResponseWrap<ClassifyBean>> getUserExchange(@Field("token") String token);

    /**
     * The id is posted as a String; the result is parsed as HomeBeanNew, like getHome.
     */
    @FormUrlEncoded
    @POST("getAllPostRoadLiteratureListById")
    Observable<ResponseWrap<HomeBeanNew>> getAllPostRoadLiteratureListById(@Field("id") String id);

    /**
     * Same shape as getAllPostRoadLiteratureListById, with a different path.
     */
    @FormUrlEncoded
    @POST("getAllWorkplaceRefuelBookListById")
    Observable<ResponseWrap<HomeBeanNew>> getAllWorkplaceRefuelBookListById(@Field("id") String id);

    // 查询获取过的行囊
    @FormUrlEncoded
    @POST("getBuyPostRoadList")
    Observable<ResponseWrap<TravelBean>> getBoughtTravel(@Field("token") String token);

    // 查询已开通的行囊
    @FormUrlEncoded
    @POST("getCurrentPostRoadList")
    Observable<ResponseWrap<ClassifyBean>> getCurrentPostRoadList(@Field("token") String token);


    /**
     * type, token, type_id and price are posted together; the key type_id comes from the Java
     * parameter named id.
     */
    @FormUrlEncoded
    @POST("FHbuyResource")
    Observable<ResponseWrap<ClassifyBean>> FHbuyResource(@Field("type") int type, @Field("token") String token, @Field("type_id") int id, @Field("price") int price);

    /**
     * Returns one DoctorBook for the token's owner.
     */
    @FormUrlEncoded
    @POST("homePageData/getDoctorBook")
    Observable<ResponseWrap<DoctorBook>> getDoctorBook(@Field("token") String token);

    //获得vip海报
    @POST("app/VIPLinePrivilegePoster/getVIPLinePrivilegePoster")
    Observable<ResponseWrap<ArrayList<VipPrivilegeBean>>> getVIPLinePrivilegePoster();

    //获取验证码

    @FormUrlEncoded
    @POST("app/user/getValidateCode")
    Observable<ResponseWrap<String>> getValidateCode(@Field("phone_num") String phone, @Field("type") int type);

    /**
     * The V2 code request returns a VerifyCode object, while getValidateCode returns a String.
     */
    @FormUrlEncoded
    @POST("user/getValidateCode")
    Observable<ResponseWrap<VerifyCode>> getValidateCode_V2(@Field("phone_num") String phone, @Field("type") int type);


    String GET_WX_ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    String GET_WX_USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    @FormUrlEncoded
    @POST
    Observable<WxAuthInfo> getWxAccessToken(@Url String url, @Field("grant_type") String authorizationCode, @Field("appid") String APP_ID, @Field("secret") String APP_SECRET, @Field("code") String code);

    /**
     * Posts access_token and openid to the absolute user-info URL. Like getWxAccessToken, it
     * bypasses both the base URL and ResponseWrap.
     */
    @FormUrlEncoded
    @POST
    Observable<WxUserInfo> getWxUserInfo(@Url String url, @Field("access_token") String access_token, @Field("openid") String openid);

    //直播信息

    @POST("app/zhibo/getZhiboInfo")
    Observable<ResponseWrap<LiveBean>> getLiveInfo();


    //更新课程学习记录

    @FormUrlEncoded
    @POST("app/user/upDateLearnRecord")
    Observable<ResponseWrap<String>> upDateArticleLearnRecord(@Field("token") String token, @Field("type") int type, @Field("type_id") String type_id, @Field("type_detail_name") String type_detail_name, @Field("type_name") String type_name, @Field("type_detail_id") String type_detail_id, @Field("learn_time") String learn_time);

    /**
     * The V2 learning record posts the same seven fields as the legacy call but returns Object
     * instead of String.
     */
    @FormUrlEncoded
    @POST("user/upDateLearnRecord")
    Observable<ResponseWrap<Object>> upDateArticleLearnRecord_V2(@Field("token") String token, @Field("type") int type, @Field("type_id") String type_id, @Field("type_detail_name") String type_detail_name, @Field("type_name") String type_name, @Field("type_detail_id") String type_detail_id, @Field("learn_time") String learn_time);

    /**
     * Posts an int id and a url string under the keys "id" and "url".
     */
    @FormUrlEncoded
    @POST("app/updateFileSize")
    Observable<ResponseWrap<String>> updateFileSize(@Field("id") int id, @Field("url") String url);


    /**
     * Slash-rooted; the duration is posted under "time_len".
     */
    @FormUrlEncoded
    @POST("/app/user/upDateLearnTime")
    Observable<ResponseWrap<String>> upDateLearnTime(@Field("token") String token, @Field("time_len") int timelen);


    /**
     * The V2 call posts the same int under "learn_time" instead of "time_len", so the key changes
     * along with the path.
     */
    @FormUrlEncoded
    @POST("user/upDateLearnTime")
    Observable<ResponseWrap<Object>> upDateLearnTime_V2(@Field("token") String token, @Field("learn_time") int timelen);


}

/*
 * Wraps the personal-centre requests: profile, menu customisation, feedback, password change,
 * points, help centre, push switch, version check, family binding and the face login flag. Each
 * static method builds a new HashMap of its arguments and hands it, with a fixed path and the
 * caller's Callback<NetBaseBean>, to MyRequestClient.post, so nothing is kept between calls.
 * Family binding spans several methods: addContract posts a new binding, and queryFamily and
 * getAuthorInfo post to query paths. relieveBind, recoverBind and deleteBind each act on one bound
 * person picked by useIdcard.
 */
package com.ralvafen.jxCitizenHouse.core.http.personal;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient.Callback;

import java.util.HashMap;

/**
 * 个人模块
 */
public class PersonalBiz {

    /**
     * 获取个人基本信息
     *
     * @param context
     * @param certno
     * @param callback
     */
    public static void getPersonalInfo(Context context, String certno, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // certno is the only input. It is forwarded as given, and a null value still occupies the
        // key in the map.
        params.put("certno", certno);
        MyRequestClient.post(context, "/personal/getpersonalinfo.htm", params, callback);

    }

    /**
     * 查询功能菜单
     *
     * @param context
     * @param type
     * @param callback
     */
    public static void getMenu(Context context, String type, String verCode, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        // verCode is sent alongside type under the same key name that LoginBiz.login uses.
        params.put("verCode", verCode);
        MyRequestClient.post(context, "/personal/getmenulist.htm", params, callback);

    }

    /**
     * 新增功能
     *
     * @param context
     * @param tm_menu_id  菜单id
     * @param callback
     */
    public static void addMenu(Context context, String tm_menu_id, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // addMenu and delMenu differ only in path; both send the single tm_menu_id key.
        params.put("tm_menu_id", tm_menu_id);
        MyRequestClient.post(context, "/personal/addmenu.htm", params, callback);

    }

    /**
     * 删除功能
     *
     * @param context
     * @param tm_menu_id  菜单id
     * @param callback
     */
    public static void delMenu(Context context, String tm_menu_id, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tm_menu_id", tm_menu_id);
        MyRequestClient.post(context, "/personal/deletemenu.htm", params, callback);

    }

    /**
     * 排序功能
     *
     * @param context
     * @param json
     * @param callback
     */
    public static void sortMenu(Context context, String json, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The Java parameter json is sent under the key menuJson. The string is not built or
        // checked here, so the caller must serialise the ordered menu itself.
        params.put("menuJson", json);
        MyRequestClient.post(context, "/personal/sortmenu.htm", params, callback);

    }

    /**
     * 意见反馈
     *
     * @param context
     * @param client_ver_code     客户端App版本号
     * @param content             反馈内容
     * @param phone               联系电话
     * @param phone_model         手机型号
     * @param phone_screen        手机屏幕像素
     * @param phone_sys_ver       手机系统版本
     * @param phone_oper          手机运营商名称
     * @param phone_net_type      手机网络类型
     * @param callback
     */
    public static void feekback(@NonNull Context context, String client_ver_code, String content, String phone,
                                String phone_model, String phone_screen, String phone_sys_ver, String phone_oper,
                                String phone_net_type, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("client_ver_code", client_ver_code); //客户端App版本号
        params.put("content", content); //反馈内容
        params.put("phone", phone); //联系电话
        // Only the five device fields are turned from null into an empty string. client_ver_code,
        // content and phone are put as received, so a null there stays null in the map. Example: a
        // null phone_oper becomes "" before the put below.
        phone_net_type = phone_net_type == null ? "" : phone_net_type;
        phone_screen = phone_screen == null ? "" : phone_screen;
        phone_oper = phone_oper == null ? "" : phone_oper;
        phone_sys_ver = phone_sys_ver == null ? "" : phone_sys_ver;
        phone_model = phone_model == null ? "" : phone_model;
        params.put("phone_model", phone_model); //手机型号
        params.put("phone_screen", phone_screen); //手机屏幕像素
        params.put("phone_sys_ver", phone_sys_ver); //手机系统版本
        // phone_os_type_id is fixed at "1" and cannot be set by the caller.
        params.put("phone_os_type_id", "1"); //操作系统类型
        params.put("phone_oper", phone_oper); //手机运营商名称
        params.put("phone_net_type", phone_net_type);  //手机网络类型

        MyRequestClient.post(context, "/personal/feedback.htm", params,
                callback);
    }

    /**
     * 修改密码
     *
     * @param context
     * @param oldPassword
     * @param newPassword
     * @param callback
     */
    public static void modifyPassword(Context context, String oldPassword, String newPassword, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The Java names oldPassword and newPassword map onto the keys oldpwd and newpwd.
        params.put("oldpwd", oldPassword);
        params.put("newpwd", newPassword);
        MyRequestClient.post(context, "/personal/changepassword.htm", params, callback);

    }

    /**
     * 我的积分
     *
     * @param context
     * @param callback
     */
    public static void getIntegrate(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // No parameters are sent, so the points query depends only on the path.
        MyRequestClient.post(context, "/personal/getjifen.htm", params, callback);

    }

    /**
     * 帮助中心 列表
     */
    public static void getHelpCenterList(Context context, String start, String count, String keysword, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // start and count are Strings, so callers convert paging numbers themselves. The search
        // term goes under the key keysword as spelled, and a null keyword is kept as a null entry.
        params.put("start", start);
        params.put("count", count);
        params.put("keysword", keysword);
        MyRequestClient.post(context, "/personal/findhelplist.htm", params, callback);

    }

    /**
     * 帮助中心 详情
     */
    public static void getHelpCenterDetail(Context context, String help_id, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // help_id is the single input; the detail call takes no paging values.
        params.put("help_id", help_id);
        MyRequestClient.post(context, "/personal/findhelpbyid.htm", params, callback);
    }

    /**
     * 消息通知，查询是否开启
     */
    public static void quryMessageSwitchState(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        MyRequestClient.post(context, "/personal/querypushswitch.htm", params, callback);

    }

    /**
     * 消息通知，切换开关
     *
     * @param switch_flag
     */
    public static void toggleMessageState(Context context, String switch_flag, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // switch_flag is forwarded unchanged; quryMessageSwitchState reads the state without
        // sending anything.
        params.put("switch_flag", switch_flag);
        MyRequestClient.post(context, "/personal/pushswitch.htm", params, callback);

    }

    /**
     * 版本更新
     */
    public static void checkVersion(Context context, String ver, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The version string ver is passed as given, and this method does not compare versions
        // itself.
        params.put("ver", ver);
        MyRequestClient.post(context, "/personal/getversion.htm", params, callback);

    }

    /**
     * 添加亲情绑定
     */
    public static void addContract(Context context, String useName, String useIdcard, String relation, String tel, String xh, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // useIdcard is also the key that relieveBind, recoverBind and deleteBind use to identify
        // the bound person. It must carry the same value that was sent here. xh names the record
        // that a rebind renews; null (not sent) adds a new member.
        params.put("useName", useName);
        params.put("useIdcard", useIdcard);
        params.put("relation", relation);
        // All five values are Strings in a row, so callers must match the signature order useName,
        // useIdcard, relation, tel, xh exactly.
        params.put("tel", tel);
        params.put("xh", xh);
        MyRequestClient.post(context, "/personal/addfamilybind.htm", params, callback);

    }

    /**
     * 授权管理
     */
    public static void getAuthorInfo(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // getAuthorInfo and queryFamily both send empty maps and differ only in path.
        MyRequestClient.post(context, "/personal/queryfamilyauthinfo.htm", params, callback);

    }

    /**
     * 亲情绑定
     *
     * @param context
     * @param callback
     */
    public static void queryFamily(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        MyRequestClient.post(context, "/personal/queryfamilybind.htm", params, callback);

    }

    /**
     * 亲情绑定 解除绑定
     *
     * @param context
     * @param useIdcard
     * @param callback
     */
    public static void relieveBind(Context context, String useIdcard, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // relieveBind, recoverBind and deleteBind build identical single-key maps and differ only
        // in path, so a change to the key name must be made in all three.
        params.put("useIdcard", useIdcard);
        MyRequestClient.post(context, "/personal/updatefamilyunbind.htm", params, callback);

    }

    /**
     * 亲情绑定 恢复绑定
     *
     * @param context
     * @param useIdcard
     * @param callback
     */
    public static void recoverBind(Context context, String useIdcard, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("useIdcard", useIdcard);
        MyRequestClient.post(context, "/personal/updatefamilyrebind.htm", params, callback);

    }

    /**
     * 亲情绑定 删除绑定
     *
     * @param context
     * @param useIdcard
     * @param callback
     */
    public static void deleteBind(Context context, String useIdcard, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("useIdcard", useIdcard);
        MyRequestClient.post(context, "/personal/updatefamilydelete.htm", params, callback);

    }

    /**
     * 更新人脸登录按钮状态
     */
    public static void updateButton(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // No flag value is taken; the request carries only the path, so this client call does not
        // choose the new button state.
        MyRequestClient.post(context, "/personal/updateloginface.htm", params, callback);

    }

    /**
     * 查询新菜单标记
     */
    public static void getNewMark(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Unlike the rest of this class, this call posts under /index/ rather than /personal/.
        MyRequestClient.post(context, "/index/querynewmenulist.htm", params, callback);

    }

}

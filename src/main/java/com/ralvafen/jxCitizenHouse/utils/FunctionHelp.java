/*
 * Maps a service id string to what the app needs to show and open that service. The three lookups
 * are a mipmap icon, the Activity class to launch, and, for a few ids, a web page address built
 * from the user's id card value. They are separate switches over the same id space, so adding a
 * service means adding a case to each switch that applies. Ids missing from a switch fall back to
 * that method's default rather than failing. The one exception is getClass, which returns null for
 * a single id.
 */
package com.ralvafen.jxCitizenHouse.utils;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.HomeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.LifeService.FinanceActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.LifeService.NumberLibraryActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NewsDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.BusActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.CitizenCardActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.NetworkStationActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.PublicStationActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining.InfoShowActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.ActionCenterActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.AuthorizeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.CivilAdministrationInfoActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.CourtListActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.DonateBloodActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.HandHospitalActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.HouseholdActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.MotorVehicleViolationActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.ParkingFeeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.ProvidentFundActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.PublicCostActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.SideWalkViolationActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.VolunteerServiceActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.BasicInformationActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.DrugstoreActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.HealthInsuranceDirectoryActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.HospitalsActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.LawsActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.PaymentListActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.SearchDirectoryActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.SecurityAccountActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.SocialSecurityBenefitActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.SocialSecurityProcessActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.SocialSecurityScanningActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.FamilyAccountAgreementActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.FamilyShareActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.IndividualSettingActivity;

/**
 * description: 服务ID帮助的类
 */

public class FunctionHelp {

    /**
     * Returns the icon resource for an id through one switch. The default drawable is set first
     * and replaced only when a case matches. For example, "17110" picks wangshanggouyao, while
     * "17131" has no case and keeps weizhi.
     */
    public static int getImageId(String id) {
        int imgId = R.mipmap.weizhi;
        // A String switch calls id.hashCode(), so a null id throws NullPointerException here
        // instead of getting the default icon.
        switch (id) {
            // Ids 17100 to 17149 form one run, except that 17131 to 17133 and 17135 are absent.
            // Ids from 17200 on form a second group.
            case "17100":
                imgId = R.mipmap.jibenxinxi;
                break;
            case "17101":
                imgId = R.mipmap.shebaojiaofei;
                break;
            case "17102":
                imgId = R.mipmap.shebaodaiyu;
                break;
            case "17103":
                imgId = R.mipmap.shebaozhanghu;
                break;
            case "17104":
                imgId = R.mipmap.shebaoguwen;
                break;
            case "17105":
                imgId = R.mipmap.zimou;
                break;
            case "17106":
                imgId = R.mipmap.canbaoliucheng;
                break;
            case "17107":
                imgId = R.mipmap.yibaomulu;
                break;
            case "17108":
                imgId = R.mipmap.dingdianyiyuan;
                break;
            case "17109":
                imgId = R.mipmap.dingdianyaodian;
                break;
            case "17110":
                imgId = R.mipmap.wangshanggouyao;
                break;
            case "17111":
                imgId = R.mipmap.saoyisao;
                break;
            case "17112":
                imgId = R.mipmap.zhengcefag;
                break;
            case "17113":
                imgId = R.mipmap.shimingka;
                break;
            case "17114":
                imgId = R.mipmap.gongjijin;
                break;
            case "17115":
                imgId = R.mipmap.fayuanxinxi;
                break;
            case "17116":
                imgId = R.mipmap.gonganhuji;
                break;
            case "17117":
                imgId = R.mipmap.mingzhenxinxi;
                break;
            case "17118":
                imgId = R.mipmap.jidongcheweigui;
                break;
            case "17119":
                imgId = R.mipmap.gonggongshiye;
                break;
            case "17120":
                imgId = R.mipmap.xinaxuejilu;
                break;
            case "17121":
                imgId = R.mipmap.renxingdao;
                break;
            case "17122":
                imgId = R.mipmap.tingchefeiyong;
                break;
            case "17123":
                imgId = R.mipmap.zhiyuanzhe;
                break;
            case "17124":
                imgId = R.mipmap.tushuguan;
                break;
            case "17125":
                imgId = R.mipmap.jinrongfuwu;
                break;
            case "17126":
                imgId = R.mipmap.gerenxinyong;
                break;
            // Spelled out even though it equals the default, so this id keeps this icon even if
            // the default line changes.
            case "17127":
                imgId = R.mipmap.weizhi;
                break;
            case "17128":
                imgId = R.mipmap.taojaingnan;
                break;
            case "17129":
                imgId = R.mipmap.jiaxingcai;
                break;
            case "17130":
                imgId = R.mipmap.wangdianfuwu;
                break;
            case "17134":
                imgId = R.mipmap.jiuzhenjiedu;
                break;
            case "17136":
                imgId = R.mipmap.shebaotieshi;
                break;
            case "17137":
                imgId = R.mipmap.shebaojisuanqi;
                break;
            case "17138":
                imgId = R.mipmap.dazhongpingyi;
                break;
            case "17139":
                imgId = R.mipmap.paiduijiaphao;
                break;
            case "17140":
                imgId = R.mipmap.jiayouxuezi;
                break;
            case "17141":
                imgId = R.mipmap.gonggonghuanwei;
                break;
            case "17142":
                imgId = R.mipmap.tingchechang;
                break;
            case "17143":
                imgId = R.mipmap.zhengfujiguan;
                break;
            case "17144":
                imgId = R.mipmap.dianziyan;
                break;
            case "17145":
                imgId = R.mipmap.jiatingyisheng;
                break;
            case "17146":
                imgId = R.mipmap.gongjiao;
                break;
            case "17147":
                imgId = R.mipmap.zixingche;
                break;
            case "17148":
                imgId = R.mipmap.qiyexinxi;
                break;
            case "17149":
                imgId = R.mipmap.jiatonggongji;
                break;
            case "17200":
                imgId = R.mipmap.zhangyi;
                break;
            case "17201":
                imgId = R.mipmap.nongfu;
                break;

            // There is no case for 17202, so that id gets the default icon like any other unlisted
            // id.
            case "17203":
                imgId = R.mipmap.changhulian;
                break;
            case "17204":
                imgId = R.mipmap.zhinengjiaohao;
                break;
        }
        // Every path returns some mipmap resource, never null.
        return imgId;
    }

    /**
     * Returns the Activity class to launch for an id. It starts from HomeActivity and replaces it
     * when a case matches. Many ids share one target, so the returned class alone does not tell
     * which service was chosen. Case order has no effect; several ids appear out of numeric order
     * near the end.
     */
    public static Class<?> getClass(String id) {
        // Unknown ids open HomeActivity, including 17203 and 17204, which do have icons in
        // getImageId.
        Class<?> toClass = HomeActivity.class;
        switch (id) {
            case "17100":
                // 17100 to 17112 open socialService screens, except 17105 and 17110, which go to
                // AuthorizeActivity.
                toClass = BasicInformationActivity.class;
                break;
            case "17101":
                toClass = PaymentListActivity.class;
                break;
            case "17102":
                toClass = SocialSecurityBenefitActivity.class;
                break;
            case "17103":
                toClass = SecurityAccountActivity.class;
                break;
            case "17104":
                toClass = SearchDirectoryActivity.class;
                break;
            // AuthorizeActivity also serves 17110, 17128, 17129, 17140 and 17145, so six ids land
            // on the same screen.
            case "17105":
                toClass = AuthorizeActivity.class;
                break;
            case "17106":
                toClass = SocialSecurityProcessActivity.class;
                break;
            case "17107":
                toClass = HealthInsuranceDirectoryActivity.class;
                break;
            case "17108":
                toClass = HospitalsActivity.class;
                break;
            case "17109":
                toClass = DrugstoreActivity.class;
                break;
            case "17110":
                toClass = AuthorizeActivity.class;
                break;
            case "17111":
                toClass = SocialSecurityScanningActivity.class;
                break;
            case "17112":
                toClass = LawsActivity.class;
                break;
            // 17113 is handled, but its case sits further down with the other out-of-order ids.
            case "17114":
                // 17114 through 17123 each open a screen from the publicService package.
                toClass = ProvidentFundActivity.class;
                break;
            case "17115":
                toClass = CourtListActivity.class;
                break;
            case "17116":
                toClass = HouseholdActivity.class;
                break;
            case "17117":
                toClass = CivilAdministrationInfoActivity.class;
                break;
            case "17118":
                toClass = MotorVehicleViolationActivity.class;
                break;
            case "17119":
                toClass = PublicCostActivity.class;
                break;
            case "17120":
                toClass = DonateBloodActivity.class;
                break;
            case "17121":
                toClass = SideWalkViolationActivity.class;
                break;
            case "17122":
                toClass = ParkingFeeActivity.class;
                break;
            case "17123":
                toClass = VolunteerServiceActivity.class;
                break;
            case "17128":
                toClass = AuthorizeActivity.class;
                break;
            case "17129":
                toClass = AuthorizeActivity.class;
                break;
            case "17130":
                toClass = NetworkStationActivity.class;
                break;
            // 17134 and 17136 to 17139 open NewsDetailActivity. These five are exactly the ids for
            // which getUrl builds a page address; 17135 has no case here and opens HomeActivity.
            case "17134":
                toClass = NewsDetailActivity.class;
                break;
            case "17136":
                toClass = NewsDetailActivity.class;
                break;
            case "17137":
                toClass = NewsDetailActivity.class;
                break;
            case "17138":
                toClass = NewsDetailActivity.class;
                break;
            case "17139":
                toClass = NewsDetailActivity.class;
                break;
            case "17140":
                toClass = AuthorizeActivity.class;
                break;
            // 17141 to 17144 and 17147 all share PublicStationActivity.
            case "17141":
                toClass = PublicStationActivity.class;
                break;
            case "17142":
                toClass = PublicStationActivity.class;
                break;
            case "17143":
                toClass = PublicStationActivity.class;
                break;
            case "17144":
                toClass = PublicStationActivity.class;
                break;
            case "17145":
                toClass = AuthorizeActivity.class;
                break;
            case "17146":
                toClass = BusActivity.class;
                break;
            case "17147":
                toClass = PublicStationActivity.class;
                break;
            // Opens NewsDetailActivity like 17201, but getUrl has no case for either id and
            // returns an empty string for both.
            case "17148":
                toClass = NewsDetailActivity.class;
                break;
            case "17126":
                // The only target taken from the haining package.
                toClass = InfoShowActivity.class;
                break;
            case "17125":
                toClass = FinanceActivity.class;
                break;
            case "17124":
                toClass = NumberLibraryActivity.class;
                break;
            case "17113":
                toClass = CitizenCardActivity.class;
                break;
            // 111, 1714, 1715 and 17001 appear only in this method, so getImageId gives them the
            // default icon.
            case "111":
                toClass = ActionCenterActivity.class;
                break;
            case "1714":
                toClass = FamilyShareActivity.class;
                break;
            case "1715":
                toClass = FamilyAccountAgreementActivity.class;
                break;
            case "17200":
                toClass = HandHospitalActivity.class;
                break;
            case "17201":
                toClass = NewsDetailActivity.class;
                break;
            // The only path that yields null, even though getImageId gives this id an icon like
            // any other. Callers must handle a null class for 17127 rather than expect an
            // Activity.
            case "17127":
                return null;
            case "17001":
                toClass = IndividualSettingActivity.class;
                break;

        }
        // Non-null for every id except 17127.
        return toClass;
    }


    /**
     * Builds a web page address for the five ids handled below. It appends idCard as the pCode
     * query value, followed by a fixed toView code for that id. Any other id yields an empty
     * string, so callers can test isEmpty() to see whether a page exists.
     */
    public static String getUrl(String idCard, String id) {
        // Empty rather than null for unmatched ids, so the result can be used without a null
        // check.
        String url = "";
        switch (id) {
            case "17134":
                // For example, idCard "X1" with id "17134" yields the base page with
                // pCode=X1&toView=jzjd. All five cases share that base and differ only in toView.
                url = "https://portal.example/app/login/toPage.htm?pCode=" + idCard + "&toView=jzjd";//就诊解读
                break;
            case "17136":
                url = "https://portal.example/app/login/toPage.htm?pCode=" + idCard + "&toView=sbts";//社保贴士
                break;
            case "17137":
                url = "https://portal.example/app/login/toPage.htm?pCode=" + idCard + "&toView=sbjsq";//社保计算器
                break;
            case "17138":
                url = "https://portal.example/app/login/toPage.htm?pCode=" + idCard + "&toView=dzpy";//大众评议
                break;
            case "17139":
                url = "https://portal.example/app/login/toPage.htm?pCode=" + idCard + "&toView=pdjhcx";//排队加号查询
                break;
        }
        return url;
    }
}

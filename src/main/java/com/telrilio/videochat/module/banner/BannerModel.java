/*
 * Builds Retrofit calls that list banners for different screens, and sends banner event reports.
 * The four getters only create a Call on the BannerApi from ApiFactory. They pass the same second,
 * third and fifth arguments (1, 20, 0) and differ in the first and fourth. The caller must enqueue
 * the call and can keep it to cancel. reportBannerClick instead enqueues its own request at once
 * and ignores the reply.
 */
package com.telrilio.videochat.module.banner;

import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.BannerApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Banner;
import com.telrilio.biz.pojo.BannerList;
import com.telrilio.biz.pojo.User;
import com.dorlaria.http.HttpCallback;
import com.dorlaria.http.HttpResult;

import retrofit2.Call;

public class BannerModel {

    public static Call<HttpResult<BannerList>> getTopBanners() {
        return ApiFactory.getInstance().getApi(BannerApi.class).listBanners(1, 1, 20, 5, 0);
    }

    public static Call<HttpResult<BannerList>> getHomeBanners() {
        return ApiFactory.getInstance().getApi(BannerApi.class).listBanners(1, 1, 20, BannerModule.MODULE_HOME, 0);
    }

    public static Call<HttpResult<BannerList>> getTeacherBanners() {
        return ApiFactory.getInstance().getApi(BannerApi.class).listBanners(2, 1, 20, BannerType.TYPE_SECONDARY, 0);
    }

    public static Call<HttpResult<BannerList>> getDiscoverBanners() {
        return ApiFactory.getInstance().getApi(BannerApi.class).listBanners(3, 1, 20, BannerModule.MODULE_TEACHER, 0);
    }

    /**
     * The current user and its userInfo are read without a null check, so this needs a logged-in
     * user. The event code is passed through unchanged.
     */
    public static void reportBannerClick(Banner banner, int event) {
        User user = UserManager.getInstance().getUser();
        ApiFactory.getInstance().getApi(BannerApi.class).logBannerCheck(user.userInfo.uid, banner.module,
                banner.position, banner.id, event).enqueue(new HttpCallback<Object>() {
            @Override
            protected void onSuccess(Call<HttpResult<Object>> call, Object response) {

            }
        });
    }
}

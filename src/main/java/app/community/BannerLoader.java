/*
 * Configures the inherited paged loading for AppInfo items by supplying only the response class
 * and the value returned by getPageSize.
 */
package app.community;

import app.model.AppInfo;
import app.net.BasePresenter;

public class BannerLoader extends BasePresenter<BannerLoader.BannerView, AppInfo> {

    public BannerLoader(BannerView view) {
        super(view);
    }

    @Override
    public Class getResponseClass() {
        return AppInfo.class;
    }

    @Override
    public int getPageSize() {
        return 90503;
    }

    public interface BannerView extends PresenterView<AppInfo> {


    }
}

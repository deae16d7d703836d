/*
 * Maps a layout resource id to the hand-written binding for that layout, built over the inflated
 * root view it is given; the component argument is not used. Each binding's constructor finds its
 * views by id inside that root, so the root must come from the same layout. For example,
 * R.layout.frag_menu yields a FragMenuBinding whose listMenu is the RecyclerView found in the
 * view.
 */
package androidx.databinding;

import android.view.View;

import com.qualanor.R;
import com.qualanor.databinding.*;

/**
 * Maps each layout to its hand-written binding (com.qualanor.databinding). DataBindingUtil
 * creates this class by its name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main: return new ActivityMainBinding(view);
            case R.layout.activity_navigation: return new ActivityNavigationBinding(view);
            case R.layout.activity_offer: return new ActivityOfferBinding(view);
            case R.layout.alert_forgot_pass: return new AlertForgotPassBinding(view);
            case R.layout.frag_about_us: return new FragAboutUsBinding(view);
            case R.layout.frag_category: return new FragCategoryBinding(view);
            case R.layout.frag_location: return new FragLocationBinding(view);
            case R.layout.frag_menu: return new FragMenuBinding(view);
            case R.layout.header_home: return new HeaderHomeBinding(view);
            case R.layout.header_location_screen: return new HeaderLocationScreenBinding(view);
            // Any layout id not listed above gets null here.
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

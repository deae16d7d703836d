/*
 * Shows one level of a category tree as a list and walks the user down it. The top level comes
 * from CategoryModel's API call, which reports back through OnSuccess or OnFailure, while deeper
 * levels arrive as a parent CategoryModel in the fragment arguments. A tap marks the item
 * selected, trims and extends the shared BaseConstants.arrayCat path of category ids, and then
 * pushes a new CategoryFragment for the children or MenuFragment for a leaf. Header clicks go
 * back, open OrderFragment or hide the dialog.
 */
package com.qualanor.fragments.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualanor.BaseConstants;
import com.qualanor.R;
import com.qualanor.databinding.FragCategoryBinding;
import com.qualanor.fragments.adapters.AdpCategory;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.models.CategoryModel;
import com.qualanor.fragments.utils.RecylerViewItemClickListener;
import com.qualanor.fragments.utils.SpaceItemDecoration;
import com.qualanor.fragments.utils.Utils;

import java.util.ArrayList;

public class CategoryFragment extends BaseFragment implements DataObserver {

    private FragCategoryBinding binding;
    private LinearLayoutManager linearLayoutManager;
    private View mainView;
    /**
     * Top-level categories from the last CATEGORY success; when they are set, getCategoryData
     * binds them instead of calling the API again.
     */
    private ArrayList<CategoryModel> categoryModel;


    @Override
    public void OnSuccess(RequestCode code) {
        // Only CATEGORY results are handled, and other request codes are ignored.
        switch (code) {
            case CATEGORY:
                categoryModel = CategoryModel.getArrayCategory();
                bindCategory(categoryModel);
                break;

        }
    }

    @Override
    public void OnFailure(String message, RequestCode code) {
        // Any failure shows the not-found text, and the message argument is not displayed.
        binding.listCategory.setVisibility(View.GONE);
        binding.txtNoRecord.setVisibility(View.VISIBLE);
        binding.txtNoRecord.setText(Utils.getAppKeyValue(getActivity(), R.string.cat_not_found));
    }

    @Override
    public void onClickEvent(View view) {
        // Back pops the stack, the cart icon pushes OrderFragment, and btnOk hides the shared
        // CustomDialog.
        switch (view.getId()) {
            case R.id.layBack: {
                myHomeActivity.onBackPressed();
            }
            break;
            case R.id.imgCart: {
                myHomeActivity.loadFragment(new OrderFragment(), true, true);
            }
            break;
            case R.id.btnOk: {
                CustomDialog.getInstance().hide();
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_category, container, false);
        mainView = binding.getRoot();
        init();
        return mainView;
    }

    private void init() {
        updateCartBadge(binding.header);
        // The generic title is set first and is replaced by the category name when this instance
        // shows a sub-level.
        showTitle(mainView, Utils.getAppKeyValue(getActivity(), R.string.category));
        Bundle bundle = getArguments();
        // A sub_category argument holds the tapped parent CategoryModel, whose children are bound
        // without an API call; without that argument the top level is loaded.
        if (bundle != null && bundle.containsKey("sub_category")) {
            CategoryModel categoryModel = (CategoryModel) bundle.getSerializable("sub_category");
            String categoryName = bundle.getString(BaseConstants.KEY_CATEGORYNAME);
            showTitle(mainView, categoryName);
            bindCategory(categoryModel.getSubCategory());
        } else {
            getCategoryData();
        }

        // Adds a spacing decoration with the divider drawable each time init runs.
        binding.listCategory.addItemDecoration(new SpaceItemDecoration(getActivity(), getResources().getDimensionPixelOffset(R.dimen.activity_margin_0),
                R.drawable.divider_color));
    }

    /**
     * Binds the cached categories, or requests them from the API when none are cached.
     */
    private void getCategoryData() {
        if (categoryModel != null) {
            bindCategory(categoryModel);
        } else {
            CategoryModel obj = new CategoryModel();
            obj.callCategoryAPI(getActivity(), this);
        }
    }

    /**
     * Shows the list with a vertical layout when it has items, and the not-found text otherwise.
     * The tap listener is attached in both cases and reads positions from the list passed in.
     */
    private void bindCategory(final ArrayList<CategoryModel> categoryModel) {

        if (categoryModel != null && !categoryModel.isEmpty()) {
            binding.listCategory.setVisibility(View.VISIBLE);
            binding.txtNoRecord.setVisibility(View.GONE);
            AdpCategory adpCategory = new AdpCategory(getActivity(), categoryModel);
            binding.listCategory.setAdapter(adpCategory);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.listCategory.setLayoutManager(linearLayoutManager);
        } else {
            binding.listCategory.setVisibility(View.GONE);
            binding.txtNoRecord.setVisibility(View.VISIBLE);
            binding.txtNoRecord.setText(Utils.getAppKeyValue(getActivity(), R.string.cat_not_found));
        }

        binding.listCategory.addOnItemTouchListener(new RecylerViewItemClickListener(getActivity(), binding.listCategory, new RecylerViewItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                final CategoryModel objCat = categoryModel.get(position);
                setItemSelected(categoryModel, objCat, position);
                // Every tap appends its id to the shared BaseConstants.arrayCat, nested levels
                // included, after dropping the ids below its parent (earlier walks).
                int parentIndex = BaseConstants.arrayCat.indexOf(objCat.getParenId());
                // If the parent id is not in the list, indexOf gives -1 and the whole list is
                // cleared. For example, with arrayCat [3, 7, 9], tapping id 12 whose parent is 7
                // gives index 1, removes the entries from 2 on to leave [3, 7], and setCategoryId
                // then makes it [3, 7, 12].
                BaseConstants.arrayCat.subList(parentIndex + 1, BaseConstants.arrayCat.size()).clear();
                setCategoryId(objCat.getCatId());
                // A category with children opens another CategoryFragment for that level, and a
                // leaf opens MenuFragment.
                if (objCat.getSubCategory() != null && !objCat.getSubCategory().isEmpty()) {
                    Fragment fragment = new CategoryFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("sub_category", objCat);
                    bundle.putString(BaseConstants.KEY_CATEGORYNAME, objCat.getCatName());
                    fragment.setArguments(bundle);
                    myHomeActivity.loadFragment(fragment, true, true);
                } else {
                    gotoNextScreen(objCat);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    /**
     * Either way categoryId ends up last in BaseConstants.arrayCat. When the list was non-empty it
     * is swapped for a new ArrayList with the same ids, so code still holding the old list sees
     * this addition but not later changes.
     */
    private void setCategoryId(int categoryId) {
        ArrayList<Integer> arrayCat;
        if (BaseConstants.arrayCat != null && !BaseConstants.arrayCat.isEmpty()) {
            BaseConstants.arrayCat.add(categoryId);
            arrayCat = BaseConstants.arrayCat;
            BaseConstants.arrayCat = new ArrayList<>();
        } else {
            arrayCat = new ArrayList<>();
            arrayCat.add(categoryId);
        }
        BaseConstants.arrayCat.addAll(arrayCat);
    }

    /**
     * Marks only the tapped category selected, clears the flag on the others, and hands the list
     * to the adapter to redraw; nothing is refreshed when the adapter is missing or empty.
     */
    private void setItemSelected(ArrayList<CategoryModel> arrayCategory, CategoryModel category, int selectedPosition) {
        category.setSelected(true);
        arrayCategory.set(selectedPosition, category);
        for (int i = 0; i < arrayCategory.size(); i++) {
            CategoryModel objCategory = arrayCategory.get(i);
            if (i != selectedPosition) {
                objCategory.setSelected(false);
                arrayCategory.set(i, objCategory);
            }
        }

        AdpCategory adpCategory = (AdpCategory) binding.listCategory.getAdapter();
        if (adpCategory != null && adpCategory.getItemCount() > 0) {
            adpCategory.setRefreshList(arrayCategory);
        }
    }

    private void gotoNextScreen(final CategoryModel objCatergory) {
        // Posting queues the switch on the main thread, so it runs after the current touch event
        // has been handled.
        binding.listCategory.post(new Runnable() {
            @Override
            public void run() {
                Fragment menuFragment = new MenuFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("category", objCatergory);
                menuFragment.setArguments(bundle);
                myHomeActivity.loadFragment(menuFragment, true, true);
            }
        });
    }

}

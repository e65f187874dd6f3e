/*
 * Builds the contact page rows: static content, city name, center and company info, each with its
 * own layout and holder. MasterAdapter is asked first at both create time and bind time, and this
 * class handles only the types the parent leaves to it. Create and bind must agree on the holder
 * class for each type, because binding casts to that class.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.viewholders.CUCenterViewHolder;
import com.britelix.studyusa.viewholders.CUCityNameViewHolder;
import com.britelix.studyusa.viewholders.CUCompanyInfoViewHolder;
import com.britelix.studyusa.viewholders.CUStaticViewHolder;

import java.util.List;

public class ContactUsAdapter extends MasterAdapter {

    public ContactUsAdapter(Context context, List<CommonRecyclerItem> recyclerItems) {
        super(context, recyclerItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A holder from the parent is returned as is, and the four local types are then not
        // checked.
        RecyclerView.ViewHolder superRVH = super.onCreateViewHolder(parent,viewType);
        if (superRVH != null) {
            return superRVH;
        }


        // Null is returned when viewType matches none of the four contact types.
        RecyclerView.ViewHolder calledRVH = null;

        // Each branch passes a layout id and the parent to the inherited generateRootView and
        // wraps the result in that type's holder.
        if (CommonRecyclerItem.ItemType.CU_STATIC.matches(viewType)) {
            calledRVH = new CUStaticViewHolder(generateRootView(R.layout.vh_cu_static, parent));
        } else if (CommonRecyclerItem.ItemType.CU_CITY_NAME.matches(viewType)) {
            calledRVH = new CUCityNameViewHolder(generateRootView(R.layout.vh_cu_city_name, parent));
        } else if (CommonRecyclerItem.ItemType.CU_CENTER.matches(viewType)) {
            calledRVH = new CUCenterViewHolder(generateRootView(R.layout.vh_cu_center, parent));
        } else if (CommonRecyclerItem.ItemType.CU_COMPANYINFO.matches(viewType)) {
            calledRVH = new CUCompanyInfoViewHolder(generateRootView(R.layout.vh_company_info, parent));
        }

        return calledRVH;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A true result means the parent has bound the row, so the else branch is skipped.
        if (super.onMasterBindViewHolder(holder,position)) {
        }
        else {
            int viewType = getItemViewType(position);

            // Each cast pairs with the class built for the same type above, and a type not listed
            // here is left unbound.
            if (CommonRecyclerItem.ItemType.CU_STATIC.matches(viewType)) {
                ((CUStaticViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CU_CITY_NAME.matches(viewType)) {
                ((CUCityNameViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CU_CENTER.matches(viewType)) {
                ((CUCenterViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CU_COMPANYINFO.matches(viewType)) {
                ((CUCompanyInfoViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            }
        }
    }




}

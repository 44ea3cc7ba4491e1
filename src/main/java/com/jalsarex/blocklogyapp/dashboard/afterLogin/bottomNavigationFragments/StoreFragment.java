/*
 * Products tab that loads a product list and shows it in a grid of two columns, or three on large
 * and xlarge screens. onCreateView binds the views, hides the profile bar and heading in the host
 * activity, sets the title text and calls loadProducts. loadProducts sends request code 126 only
 * when a network is available. onSuccess accepts a reply whose "status" is "true" in any case,
 * parses the "data" array into Product objects and gives them to a ProductAdapter. The column
 * count comes from isTablet.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.bottomNavigationFragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.Product;
import com.jalsarex.blocklogyapp.adapter.ProductAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreFragment extends Fragment implements RequestCallback {
    View rootView;
    @BindView(R.id.rvProducts)
    RecyclerView rvProducts;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    /**
     * Replaced at every reply with request code 126, so it holds only the latest product list.
     */
    ArrayList<Product> products;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_store, container, false);
        ButterKnife.bind(this, rootView);
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        ((TextView) getActivity().findViewById(R.id.tvText)).setText("Products");
        loadProducts();

        return rootView;
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        switch (requestCode) {
            case 126:
                // The list is reset before the getActivity check, so even a reply for a fragment
                // that has been left clears it.
                products = new ArrayList<>();
                pbProgress.setVisibility(View.GONE);
                // The tab may have been left before the reply came: there is nothing to fill then.
                if (getActivity() == null) break;
                try {
                    // "status" is read as text and compared case-insensitively, so "True" is also
                    // accepted.
                    if (new JSONObject(response).getString("status").equalsIgnoreCase("true")) {
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject productJson = jsonArray.getJSONObject(i);
                                Product product = new Product();
                                product.setId(productJson.getString("id"));
                                product.setName(productJson.getString("name"));
                                product.setDescription(productJson.getString("description"));
                                product.setAmount(productJson.getString("amount"));
                                product.setQuantity(productJson.getString("quantity"));
                                product.setImage(productJson.getString("image"));
                                // Each product needs all seven keys. One missing key throws before
                                // the grid is set up, and the catch only prints the stack trace.
                                product.setSpecification(productJson.getString("specification"));
                                products.add(product);
                            }
                            int numberOfColumns = 2;
                            // A normal-size phone keeps 2 columns. A device whose screen size
                            // class is large or xlarge gets 3.
                            if(isTablet(getActivity()))numberOfColumns = 3;
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),
                                    numberOfColumns);
                            rvProducts.setLayoutManager(gridLayoutManager);
                            // A new adapter is made for each reply rather than refreshing an old
                            // one.
                            ProductAdapter productAdapter =
                                    new ProductAdapter(getActivity(), products);
                            rvProducts.setAdapter(productAdapter);
                            rvProducts.setVisibility(View.VISIBLE);
                            tvMsg.setVisibility(View.GONE);
                        } else {
                            // An empty "data" array hides the grid and shows the fixed "No
                            // Products Available" text.
                            rvProducts.setVisibility(View.GONE);
                            tvMsg.setVisibility(View.VISIBLE);
                            tvMsg.setText("No Products Available");
                        }
                    } else {
                        // Any other status shows the server's "message" in a toast; the grid and
                        // message views keep their earlier state.
                        Toast.makeText(getActivity(), new JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    // large and xlarge screen layouts count as tablets
    public boolean isTablet(Context context) {
        // The mask keeps only the size bits of screenLayout. Small, normal and undefined sizes all
        // make this method return false.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    @Override
    public void onFailure(int requestCode) {
        // The request code is ignored here, so any failure shows the same error text.
        pbProgress.setVisibility(View.GONE);
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setText("Something went wrong");
    }

    void loadProducts() {
        pbProgress.setVisibility(View.VISIBLE);
        NetworkUtils networkUtils = new NetworkUtils();
        // Offline, no request is sent and the spinner is hidden at once, with a connectivity
        // message in its place.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            tvMsg.setVisibility(View.GONE);
            RequestSender requestSender = new RequestSender(getActivity());
            requestSender.sendRequest(Request.Method.GET, "https://learnhub.example/api/v1/store/products", null,
                    getActivity(), null, this, 126);
        } else {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }
}

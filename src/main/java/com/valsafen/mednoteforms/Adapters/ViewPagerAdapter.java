/*
 * Shows news entries in a ViewPager, one page per record, each with the news text, the user value
 * and an attachment preview. instantiateItem builds a page and prefixes the record's img value
 * with a fixed base URL. It picks a preview by the file kind found in that URL, wires a tap action
 * and adds the page to the pager. destroyItem removes the page, and isViewFromObject treats the
 * page view as its own key. The img field is overwritten on every page build, and DownloadImg
 * downloads whichever URL it holds.
 */
package com.valsafen.mednoteforms.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valsafen.mednoteforms.Healpers.DownloadTask;
import com.valsafen.mednoteforms.Pojos.ViewPagerPojo;
import com.valsafen.mednoteforms.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    ArrayList<ViewPagerPojo> viewPagerPojos;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * URL of the most recently built page. It need not be the page on screen, because ViewPager
     * builds neighbouring pages ahead.
     */
    String img;

    public ViewPagerAdapter(Context context, ArrayList<ViewPagerPojo> viewPagerPojos) {
        this.viewPagerPojos = viewPagerPojos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return viewPagerPojos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.custom_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.newsimg);
        TextView textView = (TextView) view.findViewById(R.id.news);
        TextView newsemail = (TextView) view.findViewById(R.id.newsemail);
        textView.setText(viewPagerPojos.get(position).getNews());
        newsemail.setText(viewPagerPojos.get(position).getUser());
        // The listeners below capture this local final copy, so each page's taps keep using that
        // page's URL after the field is overwritten.
        final String img = this.img = "https://files.example/PaaS/healthcare/" + viewPagerPojos.get(position).getImg();
        // Plain substring tests in order: jpg or png, then xlsx, then pdf. "scan.pdf" gets the pdf
        // icon, "sheet.xlsx" the excel icon, and a name containing both "png" and "pdf" takes the
        // image branch.
        if (img.contains("jpg") || img.contains("png")) {
            imageView.setVisibility(View.VISIBLE);
            if (img.equals("")) {
                Picasso.with(context).load(R.mipmap.sifnote_logo).into(imageView);
            } else
                Picasso.with(context).load(img).into(imageView);
        } else if (img.contains("xlsx")) {
            imageView.setVisibility(View.VISIBLE);
            Picasso.with(context).load(R.drawable.excel).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_VIEW on the URL lets the system pick an app. If none can handle it,
                    // startActivity throws ActivityNotFoundException.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(img));
                    context.startActivity(intent);
                }
            });

        } else if (img.contains("pdf")) {
            imageView.setVisibility(View.VISIBLE);
            Picasso.with(context).load(R.drawable.pdf).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("" + img));
                    context.startActivity(i);
                }
            });

        }
        // Only pages without a listener so far get the download tap: image pages and files of no
        // matched kind. xlsx and pdf pages keep their viewer action.
        if (!imageView.hasOnClickListeners())
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Downloads only with an active connected network; otherwise a toast asks the user
                // to enable internet.
                if (isConnectingToInternet()) {
                    // The task is only constructed with the context and page URL. The toast shows
                    // immediately, not when the download finishes.
                    DownloadTask d = new DownloadTask(context, img);
                    Toast.makeText(context, "Image download to internal storage mednoteDownloads folder", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(context, "Oops!! There is no internet connection. Please enable internet connection and try again.", Toast.LENGTH_SHORT).show();
            }
        });
        ViewPager viewPager = (ViewPager) container;
        // Inserted at child index 0. The returned view is the key that isViewFromObject compares
        // by identity and destroyItem later removes.
        viewPager.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager viewPager = (ViewPager) container;
        View view = (View) object;
        viewPager.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Handles every link navigation itself by loading the URL into the same WebView and returning
     * true.
     */
    public class AppWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        // Called when the page has completely loaded.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * True only when an active network exists and reports connected. getActiveNetworkInfo returns
     * null when there is no default network, which yields false.
     */
    private boolean isConnectingToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) if (networkInfo.isConnected())
            return true;
        return false;
    }

    /**
     * Shows a confirmation dialog that the back key and outside taps cannot dismiss. Yes downloads
     * the URL in the img field at the moment of the tap.
     */
    private void DownloadImg() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setMessage("image download to internal storage mednoteDownloads folder");
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.setCancelable(true);
            }
        });
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DownloadTask d = new DownloadTask(context, img);
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }
}

package com.calrotec.menu.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.calrotec.menu.dto.BaseDTO;
import com.calrotec.menu.dto.HomeProductListDTO;
import com.calrotec.menu.network.HttpDelegate;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HomeProductListApi {

    /**
     * The recipe server's address: this machine unless -Dmenu.server names another.
     */
    public static String baseUrl = System.getProperty("menu.server", "http://localhost:8080/");

    /**
     * Fetches one page of the products in the comma-separated category ids on a worker thread and
     * answers the delegate on the main thread.
     */
    public static void getHomeProductList(int page, String cids, HttpDelegate<HomeProductListDTO> delegate) {
        String url = baseUrl + "home/productList?page=" + page + "&cids=" + Uri.encode(cids);
        new Thread(() -> {
            Runnable answer;
            try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
                HomeProductListDTO dto = new Gson().fromJson(reader, HomeProductListDTO.class);
                answer = dto.code == BaseDTO.SUCCESS ? () -> delegate.onRequestSuccess(dto) : () -> delegate.onRequestError(dto);
            } catch (Exception e) {
                answer = () -> delegate.onNetworkFailure(e);
            }
            Runnable callback = answer;
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.run();
                delegate.onRequestFinish();
            });
        }).start();
    }
}

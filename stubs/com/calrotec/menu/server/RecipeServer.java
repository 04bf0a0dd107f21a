/*
 * Stand-in for the recipe server, which can't be had here: it pages the recipes of a JSON file as
 * the README tells. Run alone: RecipeServer PORT DATA_FILE
 */
package com.calrotec.menu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class RecipeServer implements HttpHandler {

    static final int PAGE_SIZE = 5;

    private final JsonArray mRecipes;

    public RecipeServer(Path dataFile) throws IOException {
        mRecipes = JsonParser.parseString(new String(Files.readAllBytes(dataFile), UTF_8)).getAsJsonArray();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", new RecipeServer(Paths.get(args[1])));
        server.start();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], UTF_8) : "");
        }
        JsonObject answer = new JsonObject();
        String cids = query.get("cids");
        if (cids == null || cids.isEmpty()) {
            answer.addProperty("code", 10001);
            answer.addProperty("msg", "cids is required");
        } else {
            List<String> wanted = Arrays.asList(cids.split(","));
            JsonArray found = new JsonArray();
            for (JsonElement recipe : mRecipes) {
                if (wanted.contains(recipe.getAsJsonObject().get("cid").getAsString())) {
                    found.add(recipe);
                }
            }
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int from = (page - 1) * PAGE_SIZE;
            if (page > 1 && from >= found.size()) {
                answer.addProperty("code", 10006);
                answer.addProperty("msg", "no more recipes");
            } else {
                JsonArray productInfos = new JsonArray();
                for (int i = from; i < Math.min(from + PAGE_SIZE, found.size()); i++) {
                    productInfos.add(found.get(i));
                }
                JsonObject result = new JsonObject();
                result.add("productInfos", productInfos);
                answer.addProperty("code", 200);
                answer.add("result", result);
            }
        }
        byte[] body = answer.toString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}

/*
 * Part of the PosApi/web stand-in (stand-in for the operator's web pages, not the app): the pages
 * that the app's web screens open: the casino side game shown in a table slot and the
 * portal's document page whose link starts the app's document upload. Its settings are the
 * "web" section of stubs/posapi/data.json; its "dynacon" entries are added to the served config
 * (maps such as app_url_templates are merged key by key).
 */
package posapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class WebService implements PosApiServer.Service {

    private PosApiServer server;
    private JsonObject web;

    @Override
    public void register(PosApiServer s) {
        server = s;
        JsonElement section = s.section("web");
        web = section != null ? section.getAsJsonObject() : new JsonObject();
        if (web.has("dynacon")) {
            JsonObject served = s.section("dynacon").getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : web.getAsJsonObject("dynacon").entrySet()) {
                JsonElement value = e.getValue();
                JsonElement current = served.get(e.getKey());
                if (value.isJsonObject() && current != null && current.isJsonObject()) {
                    JsonObject merged = current.getAsJsonObject().deepCopy();
                    for (Map.Entry<String, JsonElement> m : value.getAsJsonObject().entrySet()) {
                        merged.add(m.getKey(), m.getValue());
                    }
                    value = merged;
                }
                s.setConfigValue(e.getKey(), value);
            }
        }
        s.route("/casino/", this::casinoGame);
        s.route("/portal/documents", this::documentsPage);
    }

    /**
     * A side game (roulette, slot or blackjack, from ?variant=) played for fun in the page, with
     * the buttons back to the poker table (lobbyUrl, which the app intercepts) and to the cashier.
     */
    private void casinoGame(HttpExchange ex) throws IOException {
        Map<String, String> q = PosApiServer.query(ex);
        String variant = q.getOrDefault("variant", "roulette");
        String play;
        if ("slot".equals(variant)) {
            play = "var s=['7','BAR','*','$'];r=[0,1,2].map(function(){return s[Math.floor(Math.random()*4)];});"
                    + "t=r.join(' ')+(r[0]==r[1]&&r[1]==r[2]?' WIN':'');";
        } else if ("blackjack".equals(variant)) {
            play = "function c(){return Math.min(10,1+Math.floor(Math.random()*13));}var p=c()+c(),d=c()+c();"
                    + "t='You '+p+' / Bank '+d+(p>d?' WIN':p==d?' PUSH':' LOSE');";
        } else {
            play = "var n=Math.floor(Math.random()*37);t=n+(n==0?' green':n%2?' red':' black');";
        }
        String body = "<p id=\"result\"></p>"
                + "<button id=\"play\" onclick=\"var r,t;" + PosApiServer.esc(play) + "document.getElementById('result').textContent=t;\">Play</button>"
                + " <a id=\"lobby\" href=\"" + PosApiServer.esc(q.getOrDefault("lobbyUrl", "")) + "\">Poker</a>"
                + " <a id=\"deposit\" href=\"" + PosApiServer.esc(q.getOrDefault("depositUrl", "")) + "\">Deposit</a>";
        PosApiServer.sendHtml(ex, 200, html(variant, body));
    }

    /**
     * The portal's document page: its link hands the document types to the app, which opens its
     * upload screen; the app comes back here with ?doc_upload_status=success|failed.
     */
    private void documentsPage(HttpExchange ex) throws IOException {
        String status = PosApiServer.query(ex).get("doc_upload_status");
        JsonElement types = web.has("documentTypes") ? web.get("documentTypes") : new JsonObject();
        String link = "bwinex://?event=upload_doc&source=portal&showComment=true&document_type="
                + URLEncoder.encode(types.toString(), StandardCharsets.UTF_8.name());
        String body = (status != null ? "<p id=\"status\">" + PosApiServer.esc(status) + "</p>" : "")
                + "<a id=\"upload\" href=\"" + PosApiServer.esc(link) + "\">Upload</a>"
                + "<p id=\"count\">" + server.uploadedDocuments().size() + "</p>";
        PosApiServer.sendHtml(ex, 200, html("Documents", body));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + PosApiServer.esc(title)
                + "</title></head><body><h1>" + PosApiServer.esc(title) + "</h1>" + body + "</body></html>";
    }
}

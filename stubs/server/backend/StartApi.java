// Stand-in backend, start area: the welcome images, the Home-key and usage reports.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class StartApi {
    public static void register(Backend b) throws Exception {
        // The welcome images: each an ad (Command/CommandArgs as AdOnClick reads them), its picture served below.
        final List<Map<String, Object>> imgs = new ArrayList<>();
        String[][] rows = {{"1", "Welfare games", "MARKET"}, {"2", "Cloud hook", "YDL"}};
        for (String[] r : rows) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Title", r[1]);
            m.put("ImgPath", "http://res.appcdn.example/welcome/" + r[0] + ".png");
            m.put("Command", "LOCAL");
            m.put("CommandArgs", r[2]);
            imgs.add(m);
            final byte[] png = png(Integer.parseInt(r[0]));
            b.on((String) m.get("ImgPath"), q -> png);
        }
        b.on("http://api.portal.example/api/GetWelcomeV6", q -> Backend.ok(Collections.singletonMap("ImgList", imgs)));

        // The page the user left by the Home key, kept in the list "homekey" as "UserID:ModelID".
        b.on("http://a.api-service.example/api/CloseSys", q -> {
            if (q.i("ModelID", 0) <= 0) return Backend.fail(0, "ModelID");
            b.list("homekey").add(q.l("UserID", 0) + ":" + q.i("ModelID", 0));
            return Backend.ok(null);
        });
        // Usage records, kept in the list "databury" as "Type:State" (start/exit) or "Type:Key:Result" (search).
        b.on("http://a.gamehub.example/api/GetDataBury", q -> {
            if (q.s("Type") == null) return Backend.fail(0, "Type");
            b.list("databury").add(q.s("Type") + ":" + (q.s("State") != null ? q.s("State") : q.s("Key") + ":" + q.s("Result")));
            return Backend.ok(null);
        });
    }

    /** A 360x640 picture in two colours (n picks them). */
    private static byte[] png(int n) throws Exception {
        BufferedImage img = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 640; y++) {
            for (int x = 0; x < 360; x++) img.setRGB(x, y, y < 320 ? 0x3366CC * n % 0xFFFFFF : 0xFF9933);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}

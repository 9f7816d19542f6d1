package com.dallaren.game.script.model;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dallaren.game.fengwoscript.script.bean.ScriptPathInfo;
import com.dallaren.game.script.model.inf.IScriptUiModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the settings UI of a script. The .ui file is a JSON array of controls
 * {"type":"CheckBox|EditText|ComboBox","name","text","value","list":"a|b"}; the .uicfg file is a JSON object
 * of name to value ("1"/"0" for a CheckBox, the chosen index for a ComboBox).
 */
public class ScriptModelDispatch {

    public static IScriptUiModel getScriptModel(Context context, ScriptPathInfo info) {
        return new JsonUiModel(context, info);
    }

    static class JsonUiModel implements IScriptUiModel {
        private final Context context;
        private final ScriptPathInfo info;
        private final Map<String, Object> views = new LinkedHashMap<>();
        private String ygjJson;

        JsonUiModel(Context context, ScriptPathInfo info) {
            this.context = context;
            this.info = info;
        }

        @Override
        public void setYGJConfigJson(String json) {
            ygjJson = json;
        }

        @Override
        public LinearLayout read() throws Exception {
            LinearLayout ly = new LinearLayout(context);
            ly.setOrientation(LinearLayout.VERTICAL);
            if (info.uiPath == null || !new File(info.uiPath).exists()) return ly;
            JSONArray arr = new JSONArray(readFile(info.uiPath));
            for (int i = 0; i < arr.length(); i++) {
                JSONObject c = arr.getJSONObject(i);
                String type = c.optString("type"), text = c.optString("text"), value = c.optString("value");
                if ("CheckBox".equals(type)) {
                    CheckBox cb = new CheckBox(context);
                    cb.setText(text);
                    cb.setChecked("1".equals(value));
                    ly.addView(cb);
                    views.put(c.getString("name"), cb);
                    continue;
                }
                TextView label = new TextView(context);
                label.setText(text);
                ly.addView(label);
                if ("ComboBox".equals(type)) {
                    RadioGroup group = new RadioGroup(context);
                    String[] items = c.optString("list").split("\\|");
                    for (int k = 0; k < items.length; k++) {
                        RadioButton rb = new RadioButton(context);
                        rb.setId(k + 1);
                        rb.setText(items[k]);
                        group.addView(rb);
                    }
                    group.check(parseIndex(value) + 1);
                    ly.addView(group);
                    views.put(c.getString("name"), group);
                } else {
                    EditText et = new EditText(context);
                    et.setText(value);
                    ly.addView(et);
                    views.put(c.getString("name"), et);
                }
            }
            return ly;
        }

        @Override
        public void parseUIConfigFile() throws JSONException {
            String json = ygjJson;
            if (json == null) {
                if (info.uiCfgPath == null || !new File(info.uiCfgPath).exists()) return;
                try {
                    json = readFile(info.uiCfgPath);
                } catch (Exception e) {
                    return;
                }
            }
            JSONObject cfg = new JSONObject(json);
            for (Map.Entry<String, Object> e : views.entrySet()) {
                if (!cfg.has(e.getKey())) continue;
                String v = cfg.getString(e.getKey());
                Object view = e.getValue();
                if (view instanceof CheckBox) ((CheckBox) view).setChecked("1".equals(v));
                else if (view instanceof RadioGroup) ((RadioGroup) view).check(parseIndex(v) + 1);
                else ((EditText) view).setText(v);
            }
        }

        @Override
        public String generateUIConfigFile() throws Exception {
            JSONObject cfg = new JSONObject();
            for (Map.Entry<String, Object> e : views.entrySet()) {
                Object view = e.getValue();
                String v;
                if (view instanceof CheckBox) v = ((CheckBox) view).isChecked() ? "1" : "0";
                else if (view instanceof RadioGroup) v = String.valueOf(((RadioGroup) view).getCheckedRadioButtonId() - 1);
                else v = ((EditText) view).getText().toString();
                cfg.put(e.getKey(), v);
            }
            String s = cfg.toString();
            File f = new File(info.uiCfgPath);
            f.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(f);
            try {
                out.write(s.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            return s;
        }

        private static int parseIndex(String v) {
            try {
                return Integer.parseInt(v.trim());
            } catch (Exception e) {
                return 0;
            }
        }

        private static String readFile(String path) throws Exception {
            RandomAccessFile f = new RandomAccessFile(path, "r");
            byte[] b = new byte[(int) f.length()];
            f.readFully(b);
            f.close();
            return new String(b, "UTF-8");
        }
    }
}

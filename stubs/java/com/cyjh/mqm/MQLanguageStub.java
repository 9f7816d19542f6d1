// Stand-in for the script engine's language library: multi-point colour search over the screen image the engine holds (none unless setScreen gave one).
package com.cyjh.mqm;

public class MQLanguageStub {
    private static int[] sPixels;
    private static int sWidth, sHeight;

    /** The screen as ARGB pixels, row by row (the real engine captures it itself). */
    public static synchronized void setScreen(int[] argb, int width, int height) {
        sPixels = argb;
        sWidth = width;
        sHeight = height;
    }

    public class MQAuxiliary {
        private float sx = 1, sy = 1;

        public void SetScreenScale(float x, float y) {
            sx = x;
            sy = y;
        }

        /**
         * Finds the first point in the rectangle (scaled) whose colour is firstColor and whose offsets
         * "dx|dy|RRGGBB-DDDDDD,..." all match; colours are "RRGGBB-DDDDDD" (colour and allowed deviation per channel).
         */
        public boolean FindMultiColor(int x1, int y1, int x2, int y2, String firstColor, String offsets,
                                      int dir, float sim, int[] out) {
            int[] px;
            int w, h;
            synchronized (MQLanguageStub.class) {
                px = sPixels;
                w = sWidth;
                h = sHeight;
            }
            if (px == null) return false;
            String[] parts = offsets.isEmpty() ? new String[0] : offsets.split(",");
            int[][] offs = new int[parts.length][];
            for (int i = 0; i < parts.length; i++) {
                String[] p = parts[i].split("\\|");
                offs[i] = new int[]{Math.round(Integer.parseInt(p[0]) * sx), Math.round(Integer.parseInt(p[1]) * sy), color(p[2]), delta(p[2])};
            }
            int c0 = color(firstColor), d0 = delta(firstColor);
            int ya = Math.max(0, Math.round(y1 * sy)), yb = Math.min(h - 1, Math.round(y2 * sy));
            int xa = Math.max(0, Math.round(x1 * sx)), xb = Math.min(w - 1, Math.round(x2 * sx));
            for (int y = ya; y <= yb; y++) {
                for (int x = xa; x <= xb; x++) {
                    if (!near(px[y * w + x], c0, d0)) continue;
                    boolean all = true;
                    for (int[] o : offs) {
                        int ox = x + o[0], oy = y + o[1];
                        if (ox < 0 || oy < 0 || ox >= w || oy >= h || !near(px[oy * w + ox], o[2], o[3])) {
                            all = false;
                            break;
                        }
                    }
                    if (all) {
                        out[0] = x;
                        out[1] = y;
                        return true;
                    }
                }
            }
            return false;
        }
    }

    private static int color(String s) {
        return Integer.parseInt(s.substring(0, 6), 16);
    }

    private static int delta(String s) {
        return s.length() > 7 ? Integer.parseInt(s.substring(7, 13), 16) : 0;
    }

    private static boolean near(int argb, int rgb, int d) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs(((argb >> shift) & 0xFF) - ((rgb >> shift) & 0xFF)) > ((d >> shift) & 0xFF)) return false;
        }
        return true;
    }
}

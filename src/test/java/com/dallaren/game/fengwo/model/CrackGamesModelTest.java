package com.dallaren.game.fengwo.model;

import com.android.volley.VolleyError;
import com.dallaren.game.BackendTestBase;
import com.dallaren.game.fengwo.bean.CrackGameInfo;
import com.dallaren.game.model.ResultForPageWrapper;
import com.dallaren.game.model.ResultForPageWrapperInfo;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import org.junit.Test;

import backend.HomeApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** A model's request goes out through ActivityHttpHelper and its parsed answer (or failure) comes back to the listener. */
public class CrackGamesModelTest extends BackendTestBase {
    private Object data;
    private VolleyError error;
    private final IUIDataListener listener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object d) {
            data = d;
        }

        @Override
        public void uiDataError(VolleyError e) {
            error = e;
        }
    };

    @Test
    public void pageComesBackParsed() throws Exception {
        new CrackGamesModel().loadData(2, listener);
        await(() -> data != null || error != null, 10000);
        assertNull(error);
        ResultForPageWrapperInfo<CrackGameInfo[]> info = ((ResultForPageWrapper<CrackGameInfo[]>) data).getData();
        assertEquals(1, (int) ((ResultForPageWrapper<?>) data).getCode());
        // 12 games, 10 a page: page 2 holds the last 2.
        assertEquals(2, info.getRdata().length);
        assertEquals(2, info.getPages().getCurrentPage());
        assertEquals(1, info.getPages().getIsLastPage());
        assertEquals("2023-12-12 10:00:00", info.getNotices().MaxGameTime);
    }

    @Test
    public void serverErrorReachesFailureSide() throws Exception {
        backend.on("http://api.gamehost.example/api/CrackGames", q -> {
            throw new IllegalStateException("down");
        });
        try {
            new CrackGamesModel().loadData(1, listener);
            await(() -> data != null || error != null, 10000);
            assertNull(data);
            assertNotNull(error.networkResponse);
            assertEquals(500, error.networkResponse.statusCode);
        } finally {
            HomeApi.register(backend);
        }
    }
}

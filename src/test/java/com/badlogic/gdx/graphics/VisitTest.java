/*
 * Tests the daily visit request and the rate and share buttons with Gdx.net wrapped in a proxy.
 * Opened URIs are recorded, and each HTTP request and each listener callback is counted, so
 * answered turns true once every request has had its reply. serve() starts a local settings
 * server, and visit() clears the stored day and reports a visit. The tests check what a good reply
 * stores, that a failed one leaves the day unset, and where rate and share lead.
 */
package com.badlogic.gdx.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;

import visit.VisitServer;

/** The daily visit against the stand-in server, and the rate and share buttons. */
public class VisitTest extends GameTest {
	/**
	 * These are static and shared by every test in the class; they are filled from whichever
	 * thread calls the proxy or the wrapped listener.
	 */
	static final List<String> opened = new CopyOnWriteArrayList<String>();
	static final AtomicInteger posts = new AtomicInteger(), answers = new AtomicInteger();

	/** Records Gdx.net.openURI and counts the requests sent and answered. */
	@BeforeClass
	public static void wrapNet() {
		final Net net = Gdx.net;
		Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] {Net.class}, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
				// openURI is answered with add's true and never reaches the real Net.
				if (m.getName().equals("openURI")) return opened.add((String) args[0]);
				if (m.getName().equals("sendHttpRequest")) {
					posts.incrementAndGet();
					final HttpResponseListener l = (HttpResponseListener) args[1];
					// The listener is swapped before forwarding. Each wrapper counts an answer
					// only after the game's own listener has run, so once answered holds, the game
					// has already handled the reply.
					args[1] = new HttpResponseListener() {
						public void handleHttpResponse(HttpResponse r) { l.handleHttpResponse(r); answers.incrementAndGet(); }
						public void failed(Throwable t) { l.failed(t); answers.incrementAndGet(); }
						public void cancelled() { l.cancelled(); answers.incrementAndGet(); }
					};
				}
				// Every call except openURI still goes to the original Net, by reflection, with
				// the possibly swapped arguments.
				return m.invoke(net, args);
			}
		});
	}

	/** Serves that settings file on a free port and points server_url at it. */
	static HttpServer serve(String file) throws Exception {
		HttpServer server = VisitServer.start(file, 0);
		game.localeConfig.defaults.load("server_url=http://localhost:" + server.getAddress().getPort() + "/visit");
		return server;
	}

	/** Forgets the day's visit, calls reportVisit from the main menu's thread and waits for the reply. */
	static void visit() {
		// Waits out earlier replies first, so that one of them cannot be mistaken for this visit's
		// reply.
		waitFor("earlier replies", answered);
		run(new Runnable() {
			@Override
			public void run() {
				// Removing server_day lets reportVisit post again. With today's day stored it
				// posts nothing, as the first test checks.
				game.gameData.data.remove("server_day");
				game.localeConfig.reportVisit();
			}
		});
		waitFor("the reply", answered);
	}

	static final Callable<Boolean> answered = new Callable<Boolean>() {
		@Override
		public Boolean call() {
			// This holds when every counted request has had one callback, and also before any
			// request, when both counts are 0.
			return answers.get() == posts.get();
		}
	};

	@Test
	public void visitStoresTheDayAndTheSettingsOncePerDay() throws Exception {
		Path file = Files.createTempFile("visit", ".json");
		Files.writeString(file, "{\"win_count\": 7, \"url_zan\": \"http://localhost/zan\"}");
		HttpServer server = serve(file.toString());
		try {
			assertEquals(3, game.localeConfig.getInt("win_count"));
			int before = posts.get();
			visit();
			assertEquals(before + 1, posts.get());
			// A good reply stores today's date, formatted by DateUtils, as server_day, and the
			// served settings replace the earlier win_count and url_zan.
			assertEquals(DateUtils.format(new Date()), game.localeConfig.getString("server_day"));
			assertEquals(7, game.localeConfig.getInt("win_count"));
			assertEquals("http://localhost/zan", game.localeConfig.getString("url_zan"));

			run(new Runnable() {
				@Override
				public void run() {
					game.localeConfig.reportVisit();
				}
			});
			assertEquals("the same day posts nothing", before + 1, posts.get());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void aFailedVisitLeavesTheDayUnsetAndIsTriedAgain() throws Exception {
		HttpServer server = serve("no-such-settings.json");
		int before = posts.get();
		visit();
		assertFalse("status 500", game.gameData.data.contains("server_day"));
		server.stop(0);
		// server_day is still unset, so this second report posts again, now to a stopped server,
		// and its failed callback is what answered waits for.
		run(new Runnable() {
			@Override
			public void run() {
				game.localeConfig.reportVisit();
			}
		});
		waitFor("the refused reply", answered);
		assertEquals(before + 2, posts.get());
		assertFalse("refused", game.gameData.data.contains("server_day"));
	}

	@Test
	public void rateOpensUrlZanAndShareCallsTheHook() {
		final AtomicInteger shares = new AtomicInteger();
		run(new Runnable() {
			@Override
			public void run() {
				game.gameData.stagesCleared.set(6);
				game.moduleController.setListener(new DoneCallback() {
					@Override
					public void onDone() {
						shares.incrementAndGet();
					}
				});
				game.mainStage.showMainMenu();
			}
		});
		// The expected URL is read from url_zan at this point rather than fixed.
		String zan = game.localeConfig.getString("url_zan");
		tap(find("left-u_good.png"));
		tap(find("left-u_share.png"));
		assertEquals(1, shares.get());

		final ResultPanel level = openLevel(23);
		run(new Runnable() {
			@Override
			public void run() {
				level.showWinMessage();
			}
		});
		tap(find("left-u_good.png"));
		tap(find("left-u_share.png"));
		assertEquals(2, shares.get());
		assertEquals(List.of(zan, zan), opened);
	}
}

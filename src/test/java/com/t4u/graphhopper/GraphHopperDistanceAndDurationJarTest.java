/*
 * Tests route lookups through GraphHopperDistanceAndDurationJar.getDistance on a copy of
 * stubs/oman.osm, from one fixed origin. copyMap runs first: it copies the map into a temp folder
 * and writes the fixed settings file so its osmfolder names that folder. The tests share the
 * static hopper graph. Setting hopper to null makes the next lookup import or load the graph
 * again. The driver test needs an earlier import to have left graph files in osmfolder.
 */
package com.t4u.graphhopper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the jobs on stubs/oman.osm. The graph in GraphHopperDistanceAndDurationJar.hopper is static,
 * so all tests share one class and one settings file.
 */
public class GraphHopperDistanceAndDurationJarTest {

	private static File folder;

	@BeforeClass
	public static void copyMap() throws Exception {
		folder = Files.createTempDirectory("osm").toFile();
		Files.copy(Paths.get("stubs/oman.osm"), new File(folder, "oman.osm").toPath());
		writeSettings(folder);
	}

	private static void writeSettings(File osmfolder) throws Exception {
		// The folder path is written with a trailing slash, as UTF-8.
		Path settings = Paths.get("/opt/cluster/platform/application.properties");
		Files.createDirectories(settings.getParent());
		Files.write(settings, ("osmfolder=" + osmfolder.getAbsolutePath() + "/\n").getBytes("UTF-8"));
	}

	private static GraphHopperDistanceAndDurationBean route(double latTo, double lonTo, String osmFile) {
		return new GraphHopperDistanceAndDurationJar().getDistance(23.671549, 57.930907, latTo, lonTo, osmFile);
	}

	@Test
	public void routeLookupRoundsAndGivesNullOffTheMap() {
		Locale locale = Locale.getDefault();
		// A locale whose decimal separator is a comma checks that the lookup does not depend on
		// default number formatting.
		Locale.setDefault(Locale.GERMANY);
		GraphHopperDistanceAndDurationBean db;
		try {
			db = route(23.6087131, 58.552418, "oman.osm");
		} finally {
			Locale.setDefault(locale);
		}
		double m = db.getDistanceinMtrs();
		assertTrue(m > 0);
		// Metres carry one decimal, and kilometres are metres over 1000 rounded to one decimal,
		// e.g. 12345.6 m gives round(12.3456)=12, then 12/10.0... actually
		// Math.round(123.456)/10.0 = 12.3 km.
		assertEquals(Math.round(m * 10) / 10.0, m, 0);
		assertEquals(Math.round(m / 100) / 10.0, db.getDistanceinKms(), 0);
		String[] hms = db.getTimeinhhmmss().split(":");
		// Whole minutes must equal hours*60 plus minutes of hh:mm:ss, e.g. "01:05:40" gives 65.
		assertEquals(db.getTimeinMins(), Integer.parseInt(hms[0]) * 60 + Integer.parseInt(hms[1]));

		GraphHopperDistanceAndDurationBean same = route(23.671549, 57.930907, "oman.osm");
		assertEquals(0.0, same.getDistanceinMtrs(), 0);
		assertEquals(0.0, same.getDistanceinKms(), 0);
		assertEquals("00:00:00", same.getTimeinhhmmss());

		// A point that is not on the Oman map yields null.
		assertNull(route(10, 10, "oman.osm"));
	}

	@Test
	public void importStoresGraphThatALaterLookupLoads() throws Exception {
		GraphHopperDistanceAndDurationJar.hopper = null;
		// With settings naming an empty folder and hopper cleared, the import finds no map and
		// returns null.
		writeSettings(Files.createTempDirectory("empty").toFile());
		try {
			assertNull(route(23.257, 58.1371, "oman.osm"));
		} finally {
			writeSettings(folder);
		}
		// The failed import is tried again.
		GraphHopperDistanceAndDurationBean imported = route(23.257, 58.1371, "oman.osm");
		assertTrue(new File(folder, "nodes").isFile());
		assertTrue(new File(folder, "edges").isFile());

		GraphHopperDistanceAndDurationJar.hopper = null;
		// An empty osmFile with hopper cleared must load the stored graph and match the imported
		// result.
		GraphHopperDistanceAndDurationBean loaded = route(23.257, 58.1371, "");
		assertEquals(imported.getDistanceinMtrs(), loaded.getDistanceinMtrs(), 0);
		assertEquals(imported.getTimeinhhmmss(), loaded.getTimeinhhmmss());
	}

	@Test
	public void driverRunsFiveRounds() {
		// test passes "" as osmFile, so it needs a graph that an import left in osmfolder.
		route(23.257, 58.1371, "oman.osm");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Six pieces after splitting means the origin text was printed five times.
		assertEquals(6, printed.toString().split("23.671549\t\t58.3099").length);
	}
}

/*
 * Computes road distance and driving time between two coordinates over a car graph built from an
 * OSM file. getDistance fills the static hopper through loadPBFFile on first need, routes with
 * fastest weighting, and packs the best path into a GraphHopperDistanceAndDurationBean. A null
 * result means the graph failed to load or routing reported errors.
 */
package com.t4u.graphhopper;

import com.graphhopper.GHRequest;
import com.graphhopper.GHResponse;
import com.graphhopper.GraphHopper;
import com.graphhopper.PathWrapper;
import com.graphhopper.reader.osm.GraphHopperOSM;
import com.graphhopper.routing.util.EncodingManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.SystemUtils;

public class GraphHopperDistanceAndDurationJar 
{
	/**
	 * Shared by all instances. The graph is loaded on the first getDistance call and reused by
	 * every later call. A failed load leaves it null, so the next call tries again.
	 */
	public static GraphHopper hopper=null;

	/**
	 * Reads osmfolder from a fixed per-OS properties file. That folder is both where the built
	 * graph is kept and the prefix of the OSM data file, and importOrLoad reuses a stored graph
	 * there if one exists.
	 */
	public void loadPBFFile(String osmFile)
	{
		FileInputStream fin = null;
		try {
			if (SystemUtils.IS_OS_LINUX || SystemUtils.IS_OS_UNIX)
				fin= new FileInputStream("/opt/cluster/platform/application.properties");
			else
				fin= new FileInputStream("C:\\cluster\\shareddir\\application.properties");
			Properties properties = new Properties();
			properties.load(fin);
			String path=properties.getProperty("osmfolder");
			System.out.println("Loading File");
			 hopper = new GraphHopperOSM().forServer();
			 // Plain concatenation, so osmfolder must end with a path separator for the file to be
			 // found.
			 hopper.setDataReaderFile(path+osmFile);
			 hopper.setGraphHopperLocation(path);
			 hopper.setEncodingManager(new EncodingManager("car"));
			 hopper.importOrLoad();
		} catch (Exception e) {
			e.printStackTrace();
			hopper = null;
		} finally {
			if (fin != null)
				try { fin.close(); } catch (IOException e) { e.printStackTrace(); }
		}



	}	

	/**
	 * osmFile is read only while no graph is loaded, so later calls use the first loaded graph
	 * whatever name they pass.
	 */
	public GraphHopperDistanceAndDurationBean getDistance(double latFrom, double lonFrom, double latTo,double lonTo,String osmFile) 
	{
		if(hopper==null)
		{
			loadPBFFile(osmFile);
			// A failed load is a failed route.
			if(hopper==null)
				return null;
		}

		GHRequest req = new GHRequest(latFrom, lonFrom,latTo,lonTo).
				setWeighting("fastest").
				setVehicle("car").
				setLocale(Locale.US);

		GHResponse rsp = hopper.route(req);

		if(rsp.hasErrors())
			return null;

		PathWrapper path=rsp.getBest();

		double distance=path.getDistance();
		long timeInMs = path.getTime();

		// GraphHopper gives time in milliseconds and distance in metres. With integer division,
		// 3,725,000 ms gives 62 minutes, and the lines below format it as 01:02:05. Hours do not
		// wrap at 24.
		long minutes = timeInMs / 1000 / 60; 
		double distanceInKM=distance*0.001;
		//Creating the format 
		int hrs = (int) TimeUnit.MILLISECONDS.toHours(timeInMs);

		int min = (int) TimeUnit.MILLISECONDS.toMinutes(timeInMs) % 60;
		int sec = (int) TimeUnit.MILLISECONDS.toSeconds(timeInMs) % 60;
		String hhmmss=String.format("%02d:%02d:%02d", hrs,min,sec);
		//rounding to one decimal place
		DecimalFormat df;
		// US symbols, so that parseDouble reads the '.' whatever the default locale.
		df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
		// Rounds to one decimal, so 12345.67 m becomes 12345.7 and 12.34567 km becomes 12.3. A
		// zero distance stays 0.0.
		if(distance!=0)
		{
			distance=Double.parseDouble(df.format(distance));
			distanceInKM=Double.parseDouble(df.format(distanceInKM));
		}

		GraphHopperDistanceAndDurationBean db=new GraphHopperDistanceAndDurationBean();
		db.setDistanceinMtrs(distance);
		db.setDistanceinKms(distanceInKM);
		db.setTimeinMins(minutes);
		db.setTimeinhhmmss(hhmmss);

		return db;
	}

}

/*
 * Manual driver for getDistance. In each of five rounds it routes from the first coordinate pair
 * to every pair in the lists, the first pair included, and prints blank lines around one
 * coordinate line.
 */
package com.t4u.graphhopper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class test {

	public static void main(String[] args) {
		for (int i = 0; i < 5; i++) {
			System.out.println();
			Double[] latarray = {23.671549,23.6724	,23.6769	,23.6768,23.6087131	,23.5725	,23.5896	,23.6952	,23.6134	,23.6952	,23.5911181	,23.6685	,23.6187	,23.257	,23.3047	,23.5893,23.5834	,23.5353	,23.3051	,23.4348	,23.4691	,23.4843	,23.6661	,23.6702	,23.6685	,23.6648	,23.5882	,23.6101	,23.4889 };
			Double[] lngarray={57.930907	,57.9298	,58.1027	,58.1026, 58.552418	,58.369	,58.5533	,57.8928	,58.5433	,57.8928	,58.4116625	,57.8862	,58.5454	,58.1371	,57.9488	,58.4142,58.2878	,58.5093	,57.9492	,58.4537	,58.4848	,58.4771	,57.8919	,57.8848	,57.8862	,57.9028	,58.4045	,58.4881	,58.3099 };
			List<Double> lat = new ArrayList<Double>(Arrays.asList(latarray));
			List<Double> lng = new ArrayList<Double>(Arrays.asList(lngarray));
			
			
			System.out.println(lat.get(0)+"\t\t"+lng.get(lng.size()-1));
			for (int i2 = 0; i2 < lat.size(); i2++) {
				// Every new instance shares the static graph, so only the very first call of the
				// run loads it.
				GraphHopperDistanceAndDurationJar distanceJar=new GraphHopperDistanceAndDurationJar();
				// With an empty file name, the data file path is just the osmfolder value. The
				// returned bean, or null on failure, is discarded.
				distanceJar.getDistance(lat.get(0), lng.get(0), lat.get(i2), lng.get(i2), "");
				
			}
			System.out.println();
		}

}
}

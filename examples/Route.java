import com.t4u.graphhopper.GraphHopperDistanceAndDurationBean;
import com.t4u.graphhopper.GraphHopperDistanceAndDurationJar;

/**
 * Prints the road distance and driving time between two points.
 * Arguments: latFrom lonFrom latTo lonTo osmFile
 */
public class Route {

	public static void main(String[] args) {
		GraphHopperDistanceAndDurationBean db = new GraphHopperDistanceAndDurationJar().getDistance(
				Double.parseDouble(args[0]), Double.parseDouble(args[1]),
				Double.parseDouble(args[2]), Double.parseDouble(args[3]), args[4]);
		if (db == null)
			System.out.println("no route");
		else
			System.out.println(db.getDistanceinMtrs() + " m, " + db.getDistanceinKms() + " km, "
					+ db.getTimeinMins() + " min, " + db.getTimeinhhmmss());
	}
}

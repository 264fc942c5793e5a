// Stand-in for the freight backend's map-side endpoints: the list of opened cities, and the map web
// service's around search (gaode/v3/place/around, where the app's GaodeAPI calls are sent), answered
// from the AMap search stand-in's place list in the web service's answer shape.
package backend;

import com.amap.api.services.geocoder.LocalPlaces;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MapRoutes {
    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("baseinfo/citys", request -> Backend.ok(store.openCities));
        // This stub never reads or checks a key parameter, so a request without one still gets
        // status "1". The AMap web service, unlike this stub, answers such a request with an error
        // status instead of places.
        backend.route("gaode/v3/place/around", request -> {
            String[] location = request.get("location").split(",");
            double lng = Double.parseDouble(location[0]);
            double lat = Double.parseDouble(location[1]);
            int radius = request.get("radius") == null ? 3000 : Integer.parseInt(request.get("radius"));
            int page = request.get("page") == null ? 1 : Math.max(1, Integer.parseInt(request.get("page")));
            int offset = request.get("offset") == null ? 20 : Math.max(1, Integer.parseInt(request.get("offset")));
            List<LocalPlaces.Place> found = LocalPlaces.around(lat, lng, radius, request.get("keywords"), request.get("types"));
            List<Map<String, Object>> pois = new ArrayList<>();
            for (int i = (page - 1) * offset; i < found.size() && i < page * offset; i++) {
                LocalPlaces.Place place = found.get(i);
                Map<String, Object> poi = new LinkedHashMap<>();
                poi.put("id", place.getId());
                poi.put("name", place.title);
                poi.put("type", place.type);
                poi.put("address", place.getAddress());
                poi.put("location", place.lng + "," + place.lat);
                // The web service sends an empty list where a place has no telephone.
                poi.put("tel", place.tel.isEmpty() ? new ArrayList<>() : place.tel);
                poi.put("distance", String.valueOf(Math.round(LocalPlaces.distanceMeters(lat, lng, place.lat, place.lng))));
                pois.add(poi);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", "1");
            answer.put("info", "OK");
            answer.put("count", String.valueOf(found.size()));
            answer.put("pois", pois);
            return answer;
        });
    }
}

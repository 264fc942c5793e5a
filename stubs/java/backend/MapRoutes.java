// Stand-in for the freight backend's map-side endpoints: the list of opened cities.
package backend;

class MapRoutes {
    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("baseinfo/citys", request -> Backend.ok(store.openCities));
    }
}

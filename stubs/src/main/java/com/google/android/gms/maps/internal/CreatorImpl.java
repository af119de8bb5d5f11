// Stand-in: the map renderer of Google Play services (the class the maps client loads from the Play services package):
// keeps the camera, markers, shapes, settings and listeners that the app sets and answers them back; draws nothing.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Point;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzam;
import com.google.android.gms.internal.maps.zzap;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CreatorImpl extends Binder {
    // The client's names of the shapes' calls (Marker, Circle, Polygon, Polyline of com.google.android.gms.maps.model).
    private static final String MARKER = "zzE=equalsRemote zzd=getAlpha zzk=getId zzj=getPosition zze=getRotation zzl=getSnippet zzi=getTag zzm=getTitle zzf=getZIndex zzg=hashCodeRemote zzn=hideInfoWindow zzF=isDraggable zzG=isFlat zzH=isInfoWindowShown zzI=isVisible zzo=remove zzp=setAlpha zzq=setAnchor zzr=setDraggable zzs=setFlat zzt=setIcon zzv=setInfoWindowAnchor zzw=setPosition zzx=setRotation zzy=setSnippet zzz=setTag zzA=setTitle zzB=setVisible zzC=setZIndex zzD=showInfoWindow";
    private static final String CIRCLE = "zzy=equalsRemote zzk=getCenter zzg=getFillColor zzl=getId zzd=getRadius zzh=getStrokeColor zzm=getStrokePattern zze=getStrokeWidth zzj=getTag zzf=getZIndex zzi=hashCodeRemote zzz=isClickable zzA=isVisible zzn=remove zzo=setCenter zzp=setClickable zzq=setFillColor zzr=setRadius zzs=setStrokeColor zzt=setStrokePattern zzu=setStrokeWidth zzv=setTag zzw=setVisible zzx=setZIndex";
    private static final String POLYGON = "zzB=equalsRemote zzf=getFillColor zzl=getHoles zzk=getId zzm=getPoints zzg=getStrokeColor zzh=getStrokeJointType zzn=getStrokePattern zzd=getStrokeWidth zzj=getTag zze=getZIndex zzi=hashCodeRemote zzC=isClickable zzD=isGeodesic zzE=isVisible zzo=remove zzp=setClickable zzq=setFillColor zzr=setGeodesic zzs=setHoles zzt=setPoints zzu=setStrokeColor zzv=setStrokeJointType zzw=setStrokePattern zzx=setStrokeWidth zzy=setTag zzz=setVisible zzA=setZIndex";
    private static final String POLYLINE = "zzD=equalsRemote zzf=getColor zzj=getEndCap zzl=getId zzg=getJointType zzm=getPattern zzn=getPoints zzo=getSpans zzk=getStartCap zzi=getTag zzd=getWidth zze=getZIndex zzh=hashCodeRemote zzE=isClickable zzF=isGeodesic zzG=isVisible zzp=remove zzq=setClickable zzr=setColor zzs=setEndCap zzt=setGeodesic zzu=setJointType zzv=setPattern zzw=setPoints zzx=setSpans zzy=setStartCap zzz=setTag zzA=setVisible zzB=setWidth zzC=setZIndex";
    private static final Handler main = new Handler(Looper.getMainLooper());

    private final Object cameraUpdates = proxy(ICameraUpdateFactoryDelegate.class, new State(null) {
        @Override Object call(Object self, String name, Object[] args) { return ObjectWrapper.wrap(new Object[] {name, args}); }
    });
    private final Object bitmaps = proxy(zzi.class, new State(null) {
        @Override Object call(Object self, String name, Object[] args) { return ObjectWrapper.wrap(new Object[] {name, args}); }
    });

    public CreatorImpl() {
        attachInterface((zzf) proxy(zzf.class, new State("zzd=rendererType zze=cameraUpdates zzg=mapView zzj=bitmaps") {
            @Override Object call(Object self, String name, Object[] args) {
                switch (name) {
                    case "rendererType": return 1;
                    case "cameraUpdates": return cameraUpdates;
                    case "bitmaps": return bitmaps;
                    case "mapView": return mapView((Context) ObjectWrapper.unwrap((IObjectWrapper) args[0]), (GoogleMapOptions) args[1]);
                    default: return NONE;
                }
            }
        }), "com.google.android.gms.maps.internal.ICreator");
    }

    private static Object mapView(Context context, GoogleMapOptions options) {
        // The map view is an empty FrameLayout, so unlike the Play services renderer, no tiles,
        // markers or shapes ever appear on screen; clicks and gestures are never reported to the
        // app's listeners.
        View view = new FrameLayout(context);
        Object map = proxy(IGoogleMapDelegate.class, new MapState(view, options));
        return proxy(IMapViewDelegate.class, new State(null) {
            @Override Object call(Object self, String name, Object[] args) {
                switch (name) {
                    case "getView": return ObjectWrapper.wrap(view);
                    case "getMap": return map;
                    case "getMapAsync": later(() -> ((IGoogleMapDelegate) map).getMapAsync((zzat) args[0])); return null;
                    default: return name.startsWith("on") ? null : NONE;
                }
            }
        });
    }

    /** The map: its camera over the view's size (Web Mercator, 256 dp tiles), its shapes, settings and listeners. */
    private static final class MapState extends State {
        private final View view;
        private final List<Object> shapes = new ArrayList<>();
        private final Object ui = proxy(IUiSettingsDelegate.class, new State(null));
        private CameraPosition camera;

        MapState(View view, GoogleMapOptions options) {
            super(null);
            this.view = view;
            camera = options != null && options.getCamera() != null ? options.getCamera() : new CameraPosition(new LatLng(0, 0), 2, 0, 0);
        }

        @Override Object call(Object self, String name, Object[] args) throws Exception {
            switch (name) {
                case "getMapAsync": ((zzat) args[0]).zzb((IGoogleMapDelegate) self); return null;
                case "getCameraPosition": return camera;
                // Unlike the real map, every camera update takes effect at once, including
                // animated ones. On the next main-loop turn, the listeners hear exactly one
                // move-started event (reason 3), one move event, the finish callback and then
                // idle; the real map animates over time and reports many move events.
                case "moveCamera": case "animateCamera": case "animateCameraWithCallback": case "animateCameraWithDurationAndCallback":
                    camera = apply((Object[]) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    Object done = args[args.length - 1];
                    later(() -> moved(done instanceof zzd ? (zzd) done : null));
                    return null;
                case "getProjection": return proxy(IProjectionDelegate.class, new State(null) {
                    @Override Object call(Object p, String call, Object[] a) {
                        switch (call) {
                            case "toScreenLocation": case "toScreenLocationWithAltitude": return ObjectWrapper.wrap(toScreen((LatLng) a[0]));
                            case "fromScreenLocation": Point point = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]); return fromScreen(point.x, point.y);
                            case "getVisibleRegion":
                                LatLng nearLeft = fromScreen(0, height()), nearRight = fromScreen(width(), height());
                                LatLng farLeft = fromScreen(0, 0), farRight = fromScreen(width(), 0);
                                return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
                            default: return NONE;
                        }
                    }
                });
                case "getUiSettings": return ui;
                // The zoom limits are fixed at 2 to 21 here. On the real map, the maximum zoom
                // depends on the map type and the camera's location.
                case "getMaxZoomLevel": return 21f;
                case "getMinZoomLevel": return 2f;
                case "addMarker": return shape(zzah.class, MARKER, args[0]);
                case "addCircle": return shape(zzl.class, CIRCLE, args[0]);
                case "addPolygon": return shape(zzam.class, POLYGON, args[0]);
                case "addPolyline": return shape(zzap.class, POLYLINE, args[0]);
                case "clear": shapes.clear(); return null;
                case "setMapStyle": case "setIndoorEnabled": return true;
                default: return NONE;
            }
        }

        /** Tells the listeners that the camera moved, as the renderer does after a camera update. */
        private void moved(zzd done) throws android.os.RemoteException {
            Object started = values.get("OnCameraMoveStartedListener"), move = values.get("OnCameraMoveListener");
            Object idle = values.get("OnCameraIdleListener");
            if (started != null) ((zzv) started).zzb(3);
            if (move != null) ((zzt) move).zzb();
            if (done != null) done.zzb();
            if (idle != null) ((zzp) idle).zzb();
        }

        private CameraPosition apply(Object[] update) {
            String name = (String) update[0];
            Object[] a = (Object[]) update[1];
            float zoom = camera.zoom;
            switch (name) {
                case "newCameraPosition": return (CameraPosition) a[0];
                case "newLatLng": return at((LatLng) a[0], zoom);
                case "newLatLngZoom": return at((LatLng) a[0], (Float) a[1]);
                // Before the view is laid out, this uses the display's size. The real map throws
                // IllegalStateException for bounds without a size until the map has been laid out.
                case "newLatLngBounds": return fit((LatLngBounds) a[0], width(), height(), (Integer) a[1]);
                case "newLatLngBoundsWithSize": return fit((LatLngBounds) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3]);
                case "scrollBy": return at(fromScreen(width() / 2f + (Float) a[0], height() / 2f + (Float) a[1]), zoom);
                case "zoomBy": case "zoomByWithFocus": return at(camera.target, zoom + (Float) a[0]);
                case "zoomIn": return at(camera.target, zoom + 1);
                case "zoomOut": return at(camera.target, zoom - 1);
                case "zoomTo": return at(camera.target, (Float) a[0]);
                default: return camera;
            }
        }

        private CameraPosition at(LatLng target, float zoom) {
            return new CameraPosition(target, Math.max(2f, Math.min(21f, zoom)), camera.tilt, camera.bearing);
        }

        private CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
            double dx = (x(bounds.northeast.longitude) - x(bounds.southwest.longitude) + 1) % 1;
            double dy = y(bounds.southwest.latitude) - y(bounds.northeast.latitude);
            double fit = Math.min((width - 2 * padding) / Math.max(dx, 1e-9), (height - 2 * padding) / Math.max(dy, 1e-9));
            return at(bounds.getCenter(), (float) (Math.log(fit / tile()) / Math.log(2)));
        }

        private int width() {
            return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        }

        private int height() {
            return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        }

        /** The world's size in pixels at zoom 0. */
        private double tile() {
            return 256 * view.getResources().getDisplayMetrics().density;
        }

        private double scale() {
            return tile() * Math.pow(2, camera.zoom);
        }

        private static double x(double longitude) {
            return longitude / 360 + 0.5;
        }

        private static double y(double latitude) {
            double sin = Math.sin(Math.toRadians(latitude));
            return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        }

        /**
         * The screen mapping ignores tilt and bearing, unlike the real projection. It uses a flat
         * Web Mercator scale around the camera target.
         */
        private Point toScreen(LatLng at) {
            return new Point((int) Math.round((x(at.longitude) - x(camera.target.longitude)) * scale() + width() / 2.0),
                (int) Math.round((y(at.latitude) - y(camera.target.latitude)) * scale() + height() / 2.0));
        }

        private LatLng fromScreen(float px, float py) {
            double x = x(camera.target.longitude) + (px - width() / 2.0) / scale();
            double y = y(camera.target.latitude) + (py - height() / 2.0) / scale();
            return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2), (x - 0.5) * 360);
        }

        /** A marker, circle, polygon or polyline with what its options give, kept on the map until removed. */
        private Object shape(Class<?> type, String names, Object options) throws Exception {
            State state = new State(names) {
                @Override Object call(Object self, String name, Object[] args) {
                    switch (name) {
                        case "remove": shapes.remove(self); return null;
                        // Ids here are the interface's simple name plus the shape's current list
                        // index. They shift when an earlier shape is removed and become index -1
                        // after removal, unlike the real map's stable ids.
                        case "getId": return type.getSimpleName() + shapes.indexOf(self);
                        case "equalsRemote": return self == args[0];
                        case "hashCodeRemote": return System.identityHashCode(self);
                        case "showInfoWindow": case "hideInfoWindow": values.put("InfoWindowShown", name.startsWith("show")); return null;
                        default: return NONE;
                    }
                }
            };
            for (Method m : options.getClass().getMethods()) {
                String key = m.getParameterCount() > 0 || m.getDeclaringClass() == Object.class ? null
                    : m.getName().startsWith("get") ? m.getName().substring(3) : m.getName().startsWith("is") ? m.getName().substring(2) : null;
                if (key != null) state.values.put(key, m.invoke(options));
            }
            Object shape = proxy(type, state);
            shapes.add(shape);
            return shape;
        }
    }

    /** Keeps what a setter is given and answers it from the getter of the same name; [call] answers the rest. */
    private static class State implements InvocationHandler {
        static final Object NONE = new Object();
        final Map<String, Object> values = new HashMap<>();
        private final Map<String, String> names = new HashMap<>();

        State(String names) {
            if (names != null) for (String pair : names.split(" ")) this.names.put(pair.split("=")[0], pair.split("=")[1]);
        }

        Object call(Object self, String name, Object[] args) throws Exception {
            return NONE;
        }

        @Override public Object invoke(Object self, Method method, Object[] args) throws Throwable {
            Object[] a = args == null ? new Object[0] : args;
            String name = names.getOrDefault(method.getName(), method.getName());
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? self == a[0] : name.equals("hashCode") ? System.identityHashCode(self) : "stand-in " + method.getDeclaringClass();
            }
            Object answer = call(self, name, a);
            if (answer != NONE) return answer;
            Object value = null;
            if (name.startsWith("set") && a.length > 0) values.put(name.substring(3), a.length == 1 ? a[0] : a);
            else if (name.startsWith("get")) value = values.get(name.substring(3));
            else if (name.startsWith("is")) value = values.get(name.substring(2));
            if (value == null && method.getReturnType() == IObjectWrapper.class) return ObjectWrapper.wrap(null);
            if (value != null || !method.getReturnType().isPrimitive()) return value;
            Class<?> type = method.getReturnType();
            if (type == void.class) return null;
            if (type == boolean.class) return false;
            if (type == float.class) return 0f;
            if (type == double.class) return 0d;
            return type == long.class ? (Object) 0L : (Object) 0;
        }
    }

    private interface Call {
        void run() throws Exception;
    }

    /** Runs [call] on the main thread after the caller, as the renderer answers. */
    private static void later(Call call) {
        main.post(() -> {
            try {
                call.run();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(CreatorImpl.class.getClassLoader(), new Class<?>[] {type}, handler);
    }
}

/*
 * Maps fixed integer ids to source classes and creates a fresh source instance on each lookup. The
 * table is built once in a TreeMap, so iteration runs in ascending id order, and is then wrapped
 * as unmodifiable. getSource creates the registered class by reflection and falls back to the
 * class under id 1 on any failure.
 */
package app.source;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.garratec.garratec.sources.en.AllNovel;
import org.garratec.garratec.sources.en.AzyNovel;
import org.garratec.garratec.sources.en.BoxNovel;
import org.garratec.garratec.sources.en.FableSpace;
import org.garratec.garratec.sources.en.FreeWebNovel;
import org.garratec.garratec.sources.en.LightNovelBtt;
import org.garratec.garratec.sources.en.LightNovelHeaven;
import org.garratec.garratec.sources.en.LightNovelPub;
import org.garratec.garratec.sources.en.LightNovelWorld;
import org.garratec.garratec.sources.en.MyDramaNovel;
import org.garratec.garratec.sources.en.Neovel;
import org.garratec.garratec.sources.en.NewNovel;
import org.garratec.garratec.sources.en.NovelBin;
import org.garratec.garratec.sources.en.Garratec;
import org.garratec.garratec.sources.en.ReadLightNovel;
import org.garratec.garratec.sources.en.ReadWebNovels;
import org.garratec.garratec.sources.en.RoyalRoad;
import org.garratec.garratec.sources.en.VipNovel;
import org.garratec.garratec.sources.en.Wattpad;
import org.garratec.garratec.sources.en.Webnovel;
import org.garratec.garratec.sources.en.WordRain69;
import org.garratec.garratec.sources.en.WuxiaWorld;
import org.garratec.garratec.sources.ru.GarratecHub;

public abstract class SourceRegistry {

    public static final Map<Integer, Class<? extends SourceApi>> sourcesById;

    static {
        // Each id must stay tied to its class, because renumbering changes which source an
        // existing id resolves to.
        TreeMap<Integer, Class<? extends SourceApi>> map = new TreeMap<>();
        map.put(1, ReadLightNovel.class);
        map.put(2, VipNovel.class);
        map.put(3, LightNovelBtt.class);
        map.put(4, LightNovelPub.class);
        map.put(5, GarratecHub.class);
        map.put(6, Garratec.class);
        map.put(7, AllNovel.class);
        map.put(8, AzyNovel.class);
        map.put(9, LightNovelHeaven.class);
        map.put(10, NewNovel.class);
        map.put(11, ReadWebNovels.class);
        map.put(12, BoxNovel.class);
        map.put(13, WuxiaWorld.class);
        map.put(14, Neovel.class);
        map.put(15, LightNovelWorld.class);
        map.put(16, FreeWebNovel.class);
        map.put(17, WordRain69.class);
        map.put(18, NovelBin.class);
        map.put(19, MyDramaNovel.class);
        map.put(20, RoyalRoad.class);
        map.put(21,Wattpad.class);
        map.put(22,Webnovel.class);
        map.put(23, FableSpace.class);
        // Callers get a read-only view, so any put or remove throws UnsupportedOperationException.
        sourcesById = Collections.unmodifiableMap(map);
        }

        public static SourceApi getSource(int sourceId) {
        try {
            Class<? extends SourceApi> sourceClass = sourcesById.get(sourceId);
            if (sourceClass == null) {
                throw new ClassNotFoundException("Source not found with source id : " + sourceId);
            }
            // Reflective creation needs an accessible no-argument constructor in the registered
            // class.
            return sourceClass.newInstance();
        } catch (Exception e) {
            // Example: getSource(99) finds no class, throws ClassNotFoundException above and ends
            // up here, returning the id 1 source; the same happens if construction throws.
            e.printStackTrace();
            // Return a default source as fallback
            return new ReadLightNovel();
        }
    }


}

/*
 * Keeps one shared instance, reachable through getInstance, together with configurable size limits
 * for Integer, Long, Double and String maps and a factory for size-bounded LRU maps. The intern
 * and valueOf methods box or parse their argument and return the result directly, without reading
 * the maps, and internString returns its argument unchanged. afterPropertiesSet logs the sizes and
 * then calls cachePropertiesChanged, which runs createCache.
 */
package com.velterio.cache;

import com.velterio.spring.ServiceBean;
import com.velterio.util.Singleton;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ImmutableObjectCache implements ServiceBean, Singleton {
    private static final Logger log = LoggerFactory.getLogger(ImmutableObjectCache.class);
    
    static final int DEFAULT_INT_CACHE_SIZE = 200000;
    static final int DEFAULT_LONG_CACHE_SIZE = 20000;
    static final int DEFAULT_DOUBLE_CACHE_SIZE = 20000;
    static final int DEFAULT_STRING_CACHE_SIZE = 30000;
    
    public static final int NEGATIVE_OFFSET = 128;
    public static final int MAX_INT_STATIC_CACHE = 10000;
    public static final int MAX_LONG_STATIC_CACHE = 300;
    /**
     * Slot index is value + NEGATIVE_OFFSET, so a length of 10000 + 1 + 128 = 10129 covers -128
     * through 10000 inclusive, with -128 at slot 0 and 10000 at slot 10128.
     */
    public static final Integer[] intCache = new Integer [MAX_INT_STATIC_CACHE + 1 + NEGATIVE_OFFSET];
    /**
     * The same layout with a ceiling of 300 gives 429 slots, covering -128 through 300.
     */
    public static final Long[] longCache = new Long [MAX_LONG_STATIC_CACHE + 1 + NEGATIVE_OFFSET];
    
	/**
	 * The constructor overwrites this field, so getInstance returns whichever instance was built
	 * last, for example a container-created bean replacing the one made when the class loads.
	 */
	private static ImmutableObjectCache instance = new ImmutableObjectCache();

	private ConcurrentMap<Integer, Integer> syncIntegerMap;
    private ConcurrentMap<Long, Long> syncLongMap;
    private ConcurrentMap<Double, Double> syncDoubleMap;
    private ConcurrentMap<String, String> syncStringMap;

    private int integerMaxSize;
    private int longMaxSize;
    private int doubleMaxSize;
    private int stringMaxSize;
    
	public ImmutableObjectCache() {
		instance = this;
	}
	
	public static ImmutableObjectCache getInstance() {
		return instance;
	}

	public void destroy() throws Exception {
		if (log.isDebugEnabled()) log.debug("Spring destroy called");
	}
	
	/**
	 * Routes through cachePropertiesChanged, so start-up and later size changes share one rebuild
	 * path.
	 */
	public void afterPropertiesSet() throws Exception {
		if (log.isDebugEnabled()) log.debug("afterPropertiesSet int=" + integerMaxSize + " long=" + longMaxSize +
				" double=" + doubleMaxSize);
		cachePropertiesChanged();
	}
	
    public void cachePropertiesChanged() {
        createCache();
    }

	public static final <K, V> ConcurrentMap<K, V> createConcurrentLruMap(int maxCapacity) {
		return new ReadWriteLockMap<K, V>(new LRUMap<K, V>(maxCapacity));
	}
	
	private void createCache() {
	}

	protected Map<Integer, Integer> getIntegerMap() {
		return syncIntegerMap;
	}
	
	/**
	 * The range check runs before the array read, so no index goes out of bounds: 5 reads slot
	 * 133, while -129 or 10001 returns null.
	 */
	private Integer checkStaticCache(int value) {
		Integer staticInstance = null;
		if ((value >= -NEGATIVE_OFFSET) && (value <= MAX_INT_STATIC_CACHE)) {
			staticInstance = intCache[value + NEGATIVE_OFFSET];
		}
		
		return staticInstance; 
	}

	public Integer internInteger(int value) {
		return value;
	}

	/**
	 * Integer.valueOf throws NumberFormatException for null, empty or non-numeric text such as
	 * "12a".
	 */
	public Integer internInteger(String value) {
		return Integer.valueOf(value);
	}
	
	public Integer internInteger(Integer value) {
		return value;
	}

	public Integer valueOfInteger(String value) {
		return Integer.valueOf(value);
	}

	public Integer valueOfInteger(int value) {
		return Integer.valueOf(value);
	}
	
	private Integer processValue(Integer value) {
		return value;
	}

	protected Map<Long, Long> getLongMap() {
		return syncLongMap;
	}

	private Long checkStaticCache(long value) {
		return value;
	}
	
	public Long internLong(long value) {
		return value;
	}

	public Long internLong(String value) {
		return Long.valueOf(value);
	}

	public Long internLong(Long value) {
		return value;
	}

	public Long valueOfLong(String value) {
		return Long.valueOf(value);
	}

	public Long valueOfLong(long value) {
		return Long.valueOf(value);
	}

	private Long processValue(Long inValue) {
		return inValue;
	}
	
	protected Map<Double, Double> getDoubleMap() {
		return syncDoubleMap;
	}
	
	public Double internDouble(double value) {
		return value;
	}

	public Double internDouble(String value) {
		return Double.valueOf(value);
	}
	
	public Double internDouble(Double value) {
		return value;
	}

	public Double valueOfDouble(String value) {
		return Double.valueOf(value);
	}

	public Double valueOfDouble(double value) {
		return Double.valueOf(value);
	}

	/**
	 * Null maps to null; otherwise the date's epoch milliseconds are boxed through internLong.
	 */
	private Long internDateLong(Date date) {	// java.util.Date
		Long val = null;
		if (date != null) {
			val = internLong(date.getTime());
		}
		
		return val;
	}

	/**
	 * Reverses internDateLong: null stays null, and a round trip yields an equal but distinct
	 * Date.
	 */
	private Date extractLongDate(Long value) {	// java.util.Date
		if (value == null) return null;
		return new Date(value.longValue());
	}

	public int getDoubleMaxSize() {
		return doubleMaxSize;
	}

	public void setDoubleMaxSize(int doubleMaxSize) {
		this.doubleMaxSize = doubleMaxSize;
	}

	public int getIntegerMaxSize() {
		return integerMaxSize;
	}

	public void setIntegerMaxSize(int integerMaxSize) {
		this.integerMaxSize = integerMaxSize;
	}

	public int getLongMaxSize() {
		return longMaxSize;
	}

	public void setLongMaxSize(int longMaxSize) {
		this.longMaxSize = longMaxSize;
	}

	protected Map<String, String> getStringMap() {
		return syncStringMap;
	}

	public String internString(String value) {
		return value;
	}
	
	private static final boolean DISABLED = true;
}

/*
 * Holds a fixed lookup from each calendar year 1900 through 2100 to a small whole number. Callers
 * read it through one shared object, and nothing in the file changes the map after it is built.
 */
package app.fortune

/**
 * As a Kotlin object, the table is created once, when the object is first accessed, and every
 * caller shares that instance.
 */
object YearValueTable {
    /**
     * Each year from 1900 to 2100 has an entry, and every value is 2, 3 or 4. Indexing with a year
     * outside that range, such as yearValues[1899], gives null, so callers must handle a missing
     * value; getValue would throw instead.
     */
    val yearValues: Map<Int, Int> =
        mapOf(1900 to 3,1901 to 3,1902 to 4,1903 to 4,1904 to 4,
            1905 to 3,1906 to 4,1907 to 4,1908 to 4,1909 to 3, 1910 to 4,1911 to 4,1912 to 4,1913 to 3,1914 to 4,
            1915 to 4,1916 to 4,1917 to 3,1918 to 3,1919 to 4, 1920 to 4,1921 to 3,1922 to 3,1923 to 4,1924 to 4,
            1925 to 3,1926 to 3,1927 to 4,1928 to 4,1929 to 3, 1930 to 3,1931 to 4,1932 to 4,1933 to 3,1934 to 3,
            1935 to 4,1936 to 4,1937 to 3,1938 to 3,1939 to 4, 1940 to 4,1941 to 3,1942 to 3,1943 to 4,1944 to 4,
            1945 to 3,1946 to 3,1947 to 4,1948 to 4,1949 to 3, 1950 to 3,1951 to 4,1952 to 4,1953 to 3,1954 to 3,
            1955 to 3,1956 to 4,1957 to 3,1958 to 3,1959 to 3, 1960 to 4,1961 to 3,1962 to 3,1963 to 3,1964 to 4,
            1965 to 3,1966 to 3,1967 to 3,1968 to 4,1969 to 3, 1970 to 3,1971 to 3,1972 to 4,1973 to 3,1974 to 3,
            1975 to 3,1976 to 4,1977 to 3,1978 to 3,1979 to 3, 1980 to 4,1981 to 3,1982 to 3,1983 to 3,1984 to 4,
            1985 to 3,1986 to 3,1987 to 3,1988 to 3,1989 to 3, 1990 to 3,1991 to 3,1992 to 3,1993 to 3,1994 to 3,
            1995 to 3,1996 to 3,1997 to 3,1998 to 3,1999 to 3, 2000 to 3,2000 to 3,2001 to 3,2002 to 3,2003 to 3,
            2004 to 3,2005 to 3,2006 to 3,2007 to 3,2008 to 3, 2009 to 3,2010 to 3,2011 to 3,2012 to 3,2013 to 3,
            2014 to 3,2015 to 3,2016 to 3,2017 to 3,2018 to 3, 2019 to 3,2020 to 3,2021 to 2,2022 to 3,2023 to 3,
            2024 to 3,2025 to 2,2026 to 3,2027 to 3,2028 to 3, 2029 to 2,2030 to 3,2031 to 3,2032 to 3,2033 to 2,
            2034 to 3,2035 to 3,2036 to 3,2037 to 2,2038 to 3, 2039 to 3,2040 to 3,2041 to 2,2042 to 3,2043 to 3,
            2044 to 3,2045 to 2,2046 to 3,2047 to 3,2048 to 3, 2049 to 2,2050 to 3,2051 to 3,2052 to 3,2053 to 2,
            2054 to 3,2055 to 3,2056 to 3,2057 to 2,2058 to 2, 2059 to 3,2060 to 3,2061 to 2,2062 to 2,2063 to 3,
            2064 to 3,2065 to 2,2066 to 2,2067 to 3,2068 to 3, 2069 to 2,2070 to 2,2071 to 3,2072 to 3,2073 to 2,
            2074 to 2,2075 to 3,2076 to 3,2077 to 2,2078 to 2, 2079 to 3,2080 to 3,2081 to 2,2082 to 2,2083 to 3,
            2084 to 3,2085 to 2,2086 to 2,2087 to 3,2088 to 3, 2089 to 2,2090 to 2,2091 to 2,2092 to 3,2093 to 2,
            2094 to 2,2095 to 2,2096 to 3,2097 to 2,2098 to 2, 2099 to 2,2100 to 3,)

}

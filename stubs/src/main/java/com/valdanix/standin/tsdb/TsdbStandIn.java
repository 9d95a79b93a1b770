/*
 * Routes each /v1/ request by method and path segments: POST datapoint stores points, PUT
 * datapoint with a query string answers queries, and the GET metric and metric/{name}/tag paths
 * list stored names. Any other request gets 404, and a RuntimeException while handling a request
 * gets 400 with its message. All handlers share one copy-on-write list of points. A query selects
 * one metric's points through matches, sorts them by time, splits them into groups keyed by the
 * grouped tags, then runs each aggregator in turn over each group's values.
 */
package com.valdanix.standin.tsdb;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the Baidu TSDB server, which can't be had here: an in-memory HTTP server that
 * answers what the SDK's TsdbClient sends. It stores written datapoints and answers queries by
 * filtering them (absolute start/end inclusive, value filter, tag filter), grouping them (by Tag)
 * and aggregating them (Sum, Avg; whole range or by sampling). Request signatures are accepted as
 * they come. Start it with {@code main(port)} or in-process with {@link #start(int)}.
 */
public class TsdbStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** One stored point: metric, tags, time and value as written. */
    private static class Point {
        String metric;
        Map<String, String> tags = new TreeMap<>();
        long time;
        JsonNode value;
    }

    private final List<Point> points = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    private TsdbStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/", this::handle);
        server.start();
    }

    public static TsdbStandIn start(int port) throws IOException {
        return new TsdbStandIn(port);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().split("/");
        String query = exchange.getRequestURI().getQuery();
        try {
            JsonNode answer;
            if ("POST".equals(method) && path.length == 3 && "datapoint".equals(path[2])) {
                answer = write(readBody(exchange));
            } else if ("PUT".equals(method) && path.length == 3 && "datapoint".equals(path[2])
                    && query != null && query.startsWith("query")) {
                answer = query(readBody(exchange));
            } else if ("GET".equals(method) && path.length == 3 && "metric".equals(path[2])) {
                answer = metrics();
            } else if ("GET".equals(method) && path.length == 5 && "metric".equals(path[2]) && "tag".equals(path[4])) {
                answer = tags(path[3]);
            } else {
                reply(exchange, 404, error("NotFound", "no such resource"));
                return;
            }
            reply(exchange, 200, answer);
        } catch (RuntimeException e) {
            reply(exchange, 400, error("InvalidRequest", String.valueOf(e.getMessage())));
        }
    }

    private JsonNode readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return MAPPER.readTree(in);
    }

    private void reply(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonNode error(String code, String message) {
        return MAPPER.createObjectNode().put("code", code).put("message", message).put("requestId", "standin");
    }

    private JsonNode write(JsonNode body) {
        for (JsonNode datapoint : body.path("datapoints")) {
            for (JsonNode pair : datapoint.path("values")) {
                Point point = new Point();
                point.metric = datapoint.path("metric").asText();
                datapoint.path("tags").fields().forEachRemaining(tag -> point.tags.put(tag.getKey(), tag.getValue().asText()));
                point.time = pair.get(0).asLong();
                point.value = pair.get(1);
                // one point per metric, tags and time: a re-written point replaces the stored one
                points.removeIf(p -> p.metric.equals(point.metric) && p.tags.equals(point.tags) && p.time == point.time);
                points.add(point);
            }
        }
        return MAPPER.createObjectNode();
    }

    private JsonNode metrics() {
        TreeSet<String> metrics = new TreeSet<>();
        points.forEach(point -> metrics.add(point.metric));
        ObjectNode answer = MAPPER.createObjectNode();
        metrics.forEach(answer.putArray("metrics")::add);
        return answer;
    }

    private JsonNode tags(String metric) {
        Map<String, TreeSet<String>> tags = new TreeMap<>();
        for (Point point : points) {
            if (point.metric.equals(metric)) {
                point.tags.forEach((key, value) -> tags.computeIfAbsent(key, k -> new TreeSet<>()).add(value));
            }
        }
        ObjectNode answer = MAPPER.createObjectNode();
        ObjectNode tagNode = answer.putObject("tags");
        tags.forEach((key, values) -> values.forEach(tagNode.putArray(key)::add));
        return answer;
    }

    private JsonNode query(JsonNode body) {
        ObjectNode answer = MAPPER.createObjectNode();
        ArrayNode results = answer.putArray("results");
        for (JsonNode query : body.path("queries")) {
            String metric = query.path("metric").asText();
            JsonNode filters = query.path("filters");
            List<Point> selected = new ArrayList<>();
            for (Point point : points) {
                if (point.metric.equals(metric) && matches(point, filters)) {
                    selected.add(point);
                }
            }
            selected.sort((a, b) -> Long.compare(a.time, b.time));

            List<String> groupTags = new ArrayList<>();
            for (JsonNode groupBy : query.path("groupBy")) {
                if ("Tag".equals(groupBy.path("name").asText())) {
                    groupBy.path("tags").forEach(tag -> groupTags.add(tag.asText()));
                }
            }
            // groups come out ordered by their tag values
            Map<Map<String, String>, List<Point>> groups = new TreeMap<>(Comparator.comparing(Object::toString));
            for (Point point : selected) {
                Map<String, String> key = new TreeMap<>();
                groupTags.forEach(tag -> key.put(tag, point.tags.get(tag)));
                groups.computeIfAbsent(key, k -> new ArrayList<>()).add(point);
            }

            ObjectNode result = results.addObject();
            result.put("metric", metric);
            result.put("rawCount", selected.size());
            ArrayNode groupNodes = result.putArray("groups");
            for (Map.Entry<Map<String, String>, List<Point>> group : groups.entrySet()) {
                ObjectNode groupNode = groupNodes.addObject();
                ArrayNode infos = groupNode.putArray("groupInfos");
                if (!groupTags.isEmpty()) {
                    ObjectNode info = infos.addObject().put("name", "Tag");
                    ObjectNode tagNode = info.putObject("tags");
                    group.getKey().forEach(tagNode::put);
                }
                List<Object[]> values = new ArrayList<>();
                for (Point point : group.getValue()) {
                    values.add(new Object[]{point.time, point.value});
                }
                for (JsonNode aggregator : query.path("aggregators")) {
                    values = aggregate(values, aggregator, filters.path("start"));
                }
                ArrayNode valueNodes = groupNode.putArray("values");
                for (Object[] value : values) {
                    ArrayNode pair = valueNodes.addArray().add((Long) value[0]);
                    pair.add((JsonNode) value[1]);
                }
            }
        }
        return answer;
    }

    private static boolean matches(Point point, JsonNode filters) {
        if (filters.path("start").isIntegralNumber() && point.time < filters.path("start").asLong()) {
            return false;
        }
        if (filters.path("end").isIntegralNumber() && point.time > filters.path("end").asLong()) {
            return false;
        }
        Iterator<Map.Entry<String, JsonNode>> tags = filters.path("tags").fields();
        while (tags.hasNext()) {
            Map.Entry<String, JsonNode> tag = tags.next();
            boolean found = false;
            for (JsonNode allowed : tag.getValue()) {
                found |= allowed.asText().equals(point.tags.get(tag.getKey()));
            }
            if (!found) {
                return false;
            }
        }
        String value = filters.path("value").asText("");
        if (!value.isEmpty()) {
            String[] parts = value.trim().split("\\s+", 2);
            int compare = Double.compare(point.value.asDouble(), Double.parseDouble(parts[1]));
            switch (parts[0]) {
                case "=": return compare == 0;
                case "!=": return compare != 0;
                case ">": return compare > 0;
                case "<": return compare < 0;
                case ">=": return compare >= 0;
                case "<=": return compare <= 0;
                default: throw new IllegalArgumentException("unsupported value filter " + value);
            }
        }
        return true;
    }

    /**
     * Sum or Avg over the whole series (one value at the first time) or per sampling bucket
     * ("1 day", "2 hours", ...), buckets aligned to the absolute start when given.
     */
    private static List<Object[]> aggregate(List<Object[]> values, JsonNode aggregator, JsonNode start) {
        String name = aggregator.path("name").asText();
        // Only Sum and Avg are handled here. Other aggregators the real service offers, such as
        // Max or Min, throw instead, and the client gets a 400 reply.
        if (!"Sum".equals(name) && !"Avg".equals(name)) {
            throw new IllegalArgumentException("unsupported aggregator " + name);
        }
        long period = aggregator.hasNonNull("sampling") ? millis(aggregator.path("sampling").asText()) : 0;
        long origin = start.isIntegralNumber() ? start.asLong() : 0;
        Map<Long, double[]> buckets = new TreeMap<>();
        for (Object[] value : values) {
            long time = (Long) value[0];
            long bucket = period == 0 ? (Long) values.get(0)[0] : origin + Math.floorDiv(time - origin, period) * period;
            double[] sumAndCount = buckets.computeIfAbsent(bucket, b -> new double[2]);
            sumAndCount[0] += ((JsonNode) value[1]).asDouble();
            sumAndCount[1]++;
        }
        List<Object[]> aggregated = new ArrayList<>();
        buckets.forEach((time, sumAndCount) -> aggregated.add(new Object[]{time,
                MAPPER.getNodeFactory().numberNode("Sum".equals(name) ? sumAndCount[0] : sumAndCount[0] / sumAndCount[1])}));
        return aggregated;
    }

    private static long millis(String sampling) {
        String[] parts = sampling.trim().split("\\s+");
        long amount = Long.parseLong(parts[0]);
        String unit = parts[1].toLowerCase().replaceAll("s$", "");
        switch (unit) {
            case "second": return amount * 1000L;
            case "minute": return amount * 60_000L;
            case "hour": return amount * 3_600_000L;
            case "day": return amount * 86_400_000L;
            case "week": return amount * 604_800_000L;
            default: throw new IllegalArgumentException("unsupported sampling " + sampling);
        }
    }
}

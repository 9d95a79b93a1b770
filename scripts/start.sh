#!/usr/bin/env bash
# 启动 MariaDB、TSDB 替身（127.0.0.1:8086）与 wastedata 服务（8080）
set -e
cd "$(dirname "$0")/.."
bash scripts/mariadb.sh
mvn -B -q package -DskipTests
jar=target/wastedata-1.0.0-SNAPSHOT.jar
java -cp "$jar" -Dloader.main=com.valdanix.standin.tsdb.TsdbStandIn org.springframework.boot.loader.PropertiesLauncher 8086 &
trap 'kill $!' EXIT
java -jar "$jar"

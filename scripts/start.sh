#!/usr/bin/env bash
# 启动 MariaDB 与 wastedata 服务
set -e
cd "$(dirname "$0")/.."
bash scripts/mariadb.sh
mvn -B -q package -DskipTests
exec java -jar target/wastedata-1.0.0-SNAPSHOT.jar

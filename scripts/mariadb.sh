#!/usr/bin/env bash
# 安装（缺少时）并启动 MariaDB，建 wastedata 库和用户
set -e
if [ ! -x /usr/sbin/mariadbd ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mysqladmin ping --silent 2>/dev/null; then
  service mariadb start >/dev/null
  for i in $(seq 30); do mysqladmin ping --silent 2>/dev/null && break; sleep 1; done
fi
mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS wastedata CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'wastedata'@'localhost' IDENTIFIED BY 'wastedata';
GRANT ALL ON wastedata.* TO 'wastedata'@'localhost';
SQL
